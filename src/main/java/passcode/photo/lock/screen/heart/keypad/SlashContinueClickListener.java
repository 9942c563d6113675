/*
 * Moves from Slash to Settings2 only when checkPhoneStatePermission returns true, then shows an
 * interstitial. A false result keeps the user on Slash, and any exception is caught and ignored.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.content.Intent;
import android.view.View;

class SlashContinueClickListener implements View.OnClickListener {

    final Slash slash;

    SlashContinueClickListener(Slash slash2) {
        this.slash = slash2;
    }

    @Override
    public void onClick(View view) {
        try {
            if (this.slash.checkPhoneStatePermission()) {
                Intent intent = new Intent(this.slash, Settings2.class);
                this.slash.startActivity(intent);
                this.slash.overridePendingTransition(android.R.anim.fade_in, R.anim.anim2);
                this.slash.showInterstitial();
            }
        } catch (Exception e) {
        }
    }
}
