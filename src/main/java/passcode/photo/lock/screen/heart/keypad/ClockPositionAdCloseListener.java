/*
 * Requests a new interstitial for the Clock_Postion screen as soon as the current one is closed,
 * so each closed ad is followed by a fresh load.
 */
package passcode.photo.lock.screen.heart.keypad;

import com.google.android.gms.ads.AdListener;

class ClockPositionAdCloseListener extends AdListener {

    final Clock_Postion clockPosition;

    ClockPositionAdCloseListener(Clock_Postion clock_Postion) {
        this.clockPosition = clock_Postion;
    }

    @Override
    public void onAdClosed() {
        this.clockPosition.loadInterstitialAd();
    }
}
