/*
 * Each time an interstitial is closed, asks the Change_Security_Questions screen to load another
 * one, so an ad is ready for its next showInterstitialAd call.
 */
package passcode.photo.lock.screen.heart.keypad;

import com.google.android.gms.ads.AdListener;

class ChangeQuestionsAdCloseListener extends AdListener {

    final Change_Security_Questions questions;

    ChangeQuestionsAdCloseListener(Change_Security_Questions change_Security_Questions) {
        this.questions = change_Security_Questions;
    }

    @Override
    public void onAdClosed() {
        this.questions.loadInterstitialAd();
    }
}
