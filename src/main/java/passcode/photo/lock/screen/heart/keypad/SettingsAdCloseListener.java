/*
 * Requests a fresh Settings2 interstitial whenever one is closed, so the next showInterstitialAd
 * call from the settings listeners has an ad loaded.
 */
package passcode.photo.lock.screen.heart.keypad;

import com.google.android.gms.ads.AdListener;

class SettingsAdCloseListener extends AdListener {

    final Settings2 settings;

    SettingsAdCloseListener(Settings2 settings2) {
        this.settings = settings2;
    }

    @Override
    public void onAdClosed() {
        this.settings.loadInterstitialAd();
    }
}
