/*
 * Opens the Set_Photo screen only when the passcode is enabled, and asks the user to enable it
 * first otherwise. The active_passcodessf flag is read from private preferences on every click and
 * cached in LockApp.passcodeActive. An interstitial is shown in both cases.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class PhotoOpenClickListener implements View.OnClickListener {

    final Settings2 settings;

    PhotoOpenClickListener(Settings2 settings2) {
        this.settings = settings2;
    }

    @Override
    public void onClick(View view) {
        // The default is false, so until something stores the flag, every click shows the toast.
        LockApp.passcodeActive = this.settings.getApplicationContext().getSharedPreferences("laxmi_apps", Context.MODE_PRIVATE).getBoolean("active_passcodessf", false);
        if (LockApp.passcodeActive) {
            Intent intent = new Intent(this.settings, Set_Photo.class);
            this.settings.startActivity(intent);
            this.settings.overridePendingTransition(android.R.anim.fade_in, R.anim.anim2);
        } else {
            Toast.makeText(this.settings, "Please Enable Passcode First.!!", Toast.LENGTH_LONG).show();
        }
        this.settings.showInterstitialAd();
    }
}
