/*
 * Hides the lock screen through Lock_Services when a call starts ringing. It shows the lock screen
 * again when the phone returns to idle, if the activelockss preference reads as active. An
 * off-hook state matches neither test and changes nothing.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

class PhoneStateReceiver extends BroadcastReceiver {
    final Lock_Services lockService;

    PhoneStateReceiver(Lock_Services services) {
        this.lockService = services;
    }

    @Override
    @SuppressLint("NewApi")
    public void onReceive(Context context, Intent intent) {
        // A broadcast without a state extra makes getStringExtra return null, and this equals call
        // then throws NullPointerException.
        if (intent.getStringExtra("state").equals(TelephonyManager.EXTRA_STATE_RINGING)) {
            this.lockService.hideLockScreen();
        } else if (intent.getStringExtra("state").equals(TelephonyManager.EXTRA_STATE_IDLE)) {
            SharedPreferences sharedPref = context.getSharedPreferences("laxmi_apps", Context.MODE_PRIVATE);
            String STRING_DEACTIVE;
            // Only the default differs by version: from Android 6.0 a missing preference counts as
            // inactive and shows nothing, while earlier versions treat it as active and show the
            // lock.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                STRING_DEACTIVE = "deactivelockss";
                if (sharedPref.getString("activelockss", STRING_DEACTIVE).equalsIgnoreCase("activelockss")) {
                    this.lockService.showLockScreen();
                }
            } else {
                STRING_DEACTIVE = "activelockss";
                if (sharedPref.getString("activelockss", STRING_DEACTIVE).equalsIgnoreCase("activelockss")) {
                    this.lockService.showLockScreen();
                }
            }
        }
    }
}
