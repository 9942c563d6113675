/*
 * Forwards the ad's close event to the Active_Firefliys activity it was built with by calling that
 * activity's onInterstitialClosed.
 */
package passcode.photo.lock.screen.heart.keypad;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
    final Active_Firefliys activity;

    AdCloseListener(Active_Firefliys active_Firefliys) {
        this.activity = active_Firefliys;
    }

    @Override
    public void onAdClosed() {
        this.activity.onInterstitialClosed();
    }
}
