/*
 * Launches the system screen for setting a new device password through the SET_NEW_PASSWORD action
 * with a fade_in and anim2 transition; unlike the other Settings2 openers here, it shows no
 * interstitial.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.content.Intent;
import android.view.View;

class SetPasswordOpenClickListener implements View.OnClickListener {

    final Settings2 settings;

    SetPasswordOpenClickListener(Settings2 settings2) {
        this.settings = settings2;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction("android.app.action.SET_NEW_PASSWORD");
        this.settings.startActivity(intent);
        this.settings.overridePendingTransition(android.R.anim.fade_in, R.anim.anim2);
    }
}
