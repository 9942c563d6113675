/*
 * When an interstitial ad shown by Set_Tune is closed, this listener requests another one through
 * Set_Tune.loadInterstitial.
 */
package passcode.photo.lock.screen.heart.keypad;

import com.google.android.gms.ads.AdListener;

class TuneAdCloseListener extends AdListener {
    final Set_Tune tune;
    TuneAdCloseListener(Set_Tune tune) { this.tune = tune; }
    @Override public void onAdClosed() { tune.loadInterstitial(); }
}
