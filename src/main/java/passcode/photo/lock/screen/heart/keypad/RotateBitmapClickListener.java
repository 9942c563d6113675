/*
 * Rotates the shared LockApp.backgroundBitmap a quarter turn clockwise on each click and shows the
 * result in the given Butterfly13 view.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import photo.lockscreen1.star.Butterfly13;

class RotateBitmapClickListener implements View.OnClickListener {
    private final Butterfly13 imageView;
    final Set_lock_BG setLockBg;

    RotateBitmapClickListener(Set_lock_BG set_lock_bg, Butterfly13 butterfly13) {
        this.setLockBg = set_lock_bg;
        this.imageView = butterfly13;
    }

    @Override
    public void onClick(View v) {
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(90.0f);
            // The rotated copy replaces the shared bitmap, so a 1080x1920 image becomes 1920x1080
            // and four clicks restore the original orientation. A null bitmap throws, is caught,
            // and leaves the view unchanged.
            LockApp.backgroundBitmap = Bitmap.createBitmap(LockApp.backgroundBitmap, 0, 0, LockApp.backgroundBitmap.getWidth(), LockApp.backgroundBitmap.getHeight(), matrix, true);
            this.imageView.setImageBitmap(LockApp.backgroundBitmap);
        } catch (Exception e) {
        }
    }
}
