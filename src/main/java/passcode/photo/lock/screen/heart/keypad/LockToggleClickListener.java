/*
 * Switches the lock on or off from Settings2, keeping the activelockss preference, the toggle
 * image and the lock service in step. Switching off takes effect at once. Switching on goes
 * through requestOverlayPermission on API level M and later; on older levels it stores the new
 * state and starts the service directly. An interstitial is shown after every click.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.content.Context;
import android.os.Build;
import android.view.View;

class LockToggleClickListener implements View.OnClickListener {

    final Settings2 settings;

    LockToggleClickListener(Settings2 settings2) {
        this.settings = settings2;
    }

    @Override
    public void onClick(View view) {
        this.settings.prefs = this.settings.getSharedPreferences("laxmi_apps", Context.MODE_PRIVATE);
        // The preferences and editor are stored on Settings2 itself, so the same editor is used
        // for the commits below.
        this.settings.prefsEditor = this.settings.prefs.edit();
        // The default differs by platform: with nothing stored, M and later read the lock as off,
        // and older levels read it as on, so there the first click switches it off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.settings.lockState = this.settings.prefs.getString("activelockss", "deactivelockss");
        } else {
            this.settings.lockState = this.settings.prefs.getString("activelockss", "activelockss");
        }
        if (this.settings.lockState != null) {
            if (this.settings.lockState.equalsIgnoreCase("activelockss")) {
                this.settings.prefsEditor.putString("activelockss", "deactivelockss");
                this.settings.prefsEditor.commit();
                this.settings.activeImage.setBackgroundResource(R.drawable.btn_close);
                this.settings.stopLockService();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.settings.requestOverlayPermission();
            } else {
                // activeFlag is set only on this direct-start path and not on the permission path
                // above.
                this.settings.activeFlag = true;
                this.settings.prefsEditor.putString("activelockss", "activelockss");
                this.settings.prefsEditor.commit();
                this.settings.activeImage.setBackgroundResource(R.drawable.btn_open);
                this.settings.startLockService();
            }
        }
        this.settings.showInterstitialAd();
    }
}
