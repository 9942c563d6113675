/*
 * Once an interstitial ad shown by Set_lock_BG is closed, this listener asks that screen to load
 * the next one through loadInterstitialAd.
 */
package passcode.photo.lock.screen.heart.keypad;

import com.google.android.gms.ads.AdListener;

class BackgroundAdCloseListener extends AdListener {
    final Set_lock_BG background;
    BackgroundAdCloseListener(Set_lock_BG bg) { this.background = bg; }
    @Override public void onAdClosed() { background.loadInterstitialAd(); }
}
