/*
 * Checks each screen-off broadcast against the activelockss preference, ignoring case, and calls
 * Uni_Loader.enableLock when it reads as active. Broadcasts with any other action are ignored.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * Shows the lock screen when the screen turns off, but only while the lock is switched on.
 */
class ScreenOffReceiver extends BroadcastReceiver {
    final Lock_Services lockService;

    ScreenOffReceiver(Lock_Services services) {
        this.lockService = services;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("android.intent.action.SCREEN_OFF")) {
            SharedPreferences sharedPref = context.getSharedPreferences("laxmi_apps", Context.MODE_PRIVATE);
            String STRING_DEACTIVE;
            // With no stored value, Android 6.0 and later fall back to deactivelockss and skip the
            // lock, while older versions fall back to activelockss and enable it. A stored value
            // behaves the same on both.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                STRING_DEACTIVE = "deactivelockss";
                if (sharedPref.getString("activelockss", STRING_DEACTIVE).equalsIgnoreCase("activelockss")) {
                    Uni_Loader.enableLock();
                }
            } else {
                STRING_DEACTIVE = "activelockss";
                if (sharedPref.getString("activelockss", STRING_DEACTIVE).equalsIgnoreCase("activelockss")) {
                    Uni_Loader.enableLock();
                }
            }
        }
    }
}
