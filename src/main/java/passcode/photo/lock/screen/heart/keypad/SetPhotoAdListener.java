/*
 * Ad listener that has the Set_Photo activity load a new interstitial after each one closes.
 */
package passcode.photo.lock.screen.heart.keypad;

import com.google.android.gms.ads.AdListener;

class SetPhotoAdListener extends AdListener {
    final Set_Photo activity;

    SetPhotoAdListener(Set_Photo activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }
}
