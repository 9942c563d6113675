/*
 * When storage permission is granted, sets digit four's view and the bitmap4 key as the target and
 * then opens the picker. Without permission the earlier selection stays.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.view.View;

class SlotFourClickListener implements View.OnClickListener {
    final Set_Photo photo;
    SlotFourClickListener(Set_Photo photo) { this.photo = photo; }
    @Override public void onClick(View it) {
        if (photo.checkStoragePermission()) {
            photo.selectedView = photo.numberView4;
            photo.prefKey = "bitmap4";
            photo.pickImage();
        }
    }
}
