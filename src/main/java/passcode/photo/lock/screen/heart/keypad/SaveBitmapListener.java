/*
 * Saves the cropped photo for the slot that a slot click listener chose earlier. It depends on the
 * selectedView and prefKey those listeners set on Set_Photo, so it must run after one of them.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

class SaveBitmapListener implements View.OnClickListener {
    final Set_Photo photo;
    private final RelativeLayout layout;
    SaveBitmapListener(Set_Photo photo, RelativeLayout layout) { this.photo = photo; this.layout = layout; }
    @Override public void onClick(View it) {
        Bitmap bitmap = Set_Photo.captureView(layout);
        // If the capture returns null, nothing is stored and the crop dialog stays open.
        if (bitmap != null) {
            // The capture is scaled to 200 by 200 and kept in the shared static AppConfig.bitmap1.
            // It is then encoded to a string and stored under the chosen slot key.
            AppConfig.bitmap1 = photo.scaleBitmap(bitmap, 200, 200);
            SharedPreferences.Editor editor = photo.prefs.edit();
            photo.encodedBitmap = AppConfig.encodeBitmap(AppConfig.bitmap1);
            editor.putString(photo.prefKey, photo.encodedBitmap);
            editor.commit();
            photo.applyMask(photo.selectedView, AppConfig.bitmap1);
            photo.cropDialog.dismiss();
            photo.isBusy = true;
            photo.isBusy = false;
        }
        if (!photo.prefKey.equalsIgnoreCase("bitmap2") && !photo.prefKey.equalsIgnoreCase("bitmap5")) {
            photo.prefKey.equalsIgnoreCase("bitmap8");
        }
    }
}
