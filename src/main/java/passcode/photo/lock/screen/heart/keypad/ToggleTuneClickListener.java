/*
 * Flips the stored tune flag through PrefsHelper, sets the Settings2 toggle image to match the new
 * state, and shows an interstitial on every click.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.view.View;

class ToggleTuneClickListener implements View.OnClickListener {

    final Settings2 settings;

    ToggleTuneClickListener(Settings2 settings2) {
        this.settings = settings2;
    }

    @Override
    public void onClick(View view) {
        // The current flag is also cached in LockApp.soundEnabled. An unset flag reads false, so
        // the first click turns the tune on.
        LockApp.soundEnabled = PrefsHelper.isTuneActive(this.settings);
        if (LockApp.soundEnabled != null) {
            if (LockApp.soundEnabled.booleanValue()) {
                PrefsHelper.saveTuneActive(this.settings, false);
                this.settings.tuneImage.setBackgroundResource(R.drawable.btn_close);
            } else {
                PrefsHelper.saveTuneActive(this.settings, true);
                this.settings.tuneImage.setBackgroundResource(R.drawable.btn_open);
            }
        }
        this.settings.showInterstitialAd();
    }
}
