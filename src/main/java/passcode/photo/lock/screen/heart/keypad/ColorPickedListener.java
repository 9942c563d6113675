/*
 * Receives the result of the color dialog opened by ColorPickerOpenListener. A confirmed color is
 * stored as the secondary watch color and a toast confirms it, while a cancel does nothing.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.widget.Toast;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final ColorPickerOpenListener openListener;

    ColorPickedListener(ColorPickerOpenListener colorPickerOpenListener) {
        this.openListener = colorPickerOpenListener;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int i) {
        PrefsHelper.saveWatchColorSecondary(this.openListener.settings.getApplicationContext(), i);
        Toast.makeText(this.openListener.settings.getApplicationContext(), "Color change successfully", Toast.LENGTH_LONG).show();
        // The ad shows only on a pick made while enabledFlag is set. The flag is cleared first, so
        // later picks skip the ad until other code sets it again.
        if (this.openListener.settings.enabledFlag) {
            this.openListener.settings.enabledFlag = false;
            this.openListener.settings.showInterstitialAd();
        }
    }
}
