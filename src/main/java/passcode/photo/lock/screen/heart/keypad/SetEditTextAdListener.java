/*
 * Ad listener that calls onAdFinished on the Set_Edit_text activity whenever an ad is closed.
 */
package passcode.photo.lock.screen.heart.keypad;

import com.google.android.gms.ads.AdListener;

class SetEditTextAdListener extends AdListener {
    final Set_Edit_text activity;

    SetEditTextAdListener(Set_Edit_text activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.onAdFinished();
    }
}
