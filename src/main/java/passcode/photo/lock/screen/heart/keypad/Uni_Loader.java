package passcode.photo.lock.screen.heart.keypad;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.a.a.b.g_2;

public class Uni_Loader extends Application {
    static ServiceBinder serviceBinder;

    // Configures and initializes the shared image loader.
    public static void initImageLoader(Context context) {
        // The chained options configure the shared image loader, including a byte limit of
        // 52428800 (50 MB) and LIFO task order.
        com.a.a.b.h config = new com.a.a.b.j(context).a(3).a().a(new com.a.a.a.a.b.c()).b(52428800).a(com.a.a.b.a.h.LIFO).b().c();
        // The loader must be initialised here before any screen displays images through it.
        g_2.a().a(config);
    }

    public static void disableLock() {
        // serviceBinder is null until the bind in onCreate connects, so calling this earlier
        // throws.
        serviceBinder.getLockService().disableLock();
    }

    public static void enableLock() {
        serviceBinder.getLockService().enableLock();
    }

    private void bindLockService() {
        // The flag value 1 makes binding create the service if it is not running.
        bindService(new Intent(this, Lock_Services.class), new UniLoaderConnection(this), 1);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bindLockService();
        initImageLoader(getApplicationContext());
    }
}
