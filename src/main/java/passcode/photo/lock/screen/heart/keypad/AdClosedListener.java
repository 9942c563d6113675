/*
 * When an interstitial ad is closed, calls loadInterstitialAd on the Lock_Type it was built with.
 */
package passcode.photo.lock.screen.heart.keypad;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    final Lock_Type lockType;

    AdClosedListener(Lock_Type lockType) {
        this.lockType = lockType;
    }

    @Override
    public void onAdClosed() {
        this.lockType.loadInterstitialAd();
    }
}
