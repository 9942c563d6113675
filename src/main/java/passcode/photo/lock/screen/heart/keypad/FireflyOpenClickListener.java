/*
 * Opens the Active_Firefliys screen from Settings2 with a fade_in and anim2 transition, then shows
 * an interstitial; the transition call must stay right after startActivity.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.content.Intent;
import android.view.View;

class FireflyOpenClickListener implements View.OnClickListener {

    final Settings2 settings;

    FireflyOpenClickListener(Settings2 settings2) {
        this.settings = settings2;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.settings, Active_Firefliys.class);
        this.settings.startActivity(intent);
        this.settings.overridePendingTransition(android.R.anim.fade_in, R.anim.anim2);
        this.settings.showInterstitialAd();
    }
}
