/*
 * Ad listener that asks the Security_Questions activity to load a fresh interstitial each time one
 * is closed.
 */
package passcode.photo.lock.screen.heart.keypad;

import com.google.android.gms.ads.AdListener;

class SecurityQuestionsAdListener extends AdListener {
    final Security_Questions activity;

    SecurityQuestionsAdListener(Security_Questions activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }
}
