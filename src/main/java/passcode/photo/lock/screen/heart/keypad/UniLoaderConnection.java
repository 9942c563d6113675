/*
 * Stores the binder from a bound service in the static Uni_Loader.serviceBinder once the
 * connection is made. A disconnect leaves that field as it is.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class UniLoaderConnection implements ServiceConnection {

    final Uni_Loader loader;

    UniLoaderConnection(Uni_Loader uni_Loader) {
        this.loader = uni_Loader;
    }

    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Uni_Loader.serviceBinder = (ServiceBinder) iBinder;
    }

    public void onServiceDisconnected(ComponentName componentName) {
    }
}
