/*
 * Reloads the Slash interstitial through loadInterstitial each time the one on screen is closed.
 */
package passcode.photo.lock.screen.heart.keypad;

import com.google.android.gms.ads.AdListener;

class SlashAdCloseListener extends AdListener {

    final Slash slash;

    SlashAdCloseListener(Slash slash2) {
        this.slash = slash2;
    }

    @Override
    public void onAdClosed() {
        this.slash.loadInterstitial();
    }
}
