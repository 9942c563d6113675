/*
 * When storage permission is granted, sets digit zero's view and the bitmap0 key as the target and
 * then opens the picker. Without permission the earlier selection stays.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.view.View;

class SlotZeroClickListener implements View.OnClickListener {
    final Set_Photo photo;
    SlotZeroClickListener(Set_Photo photo) { this.photo = photo; }
    @Override public void onClick(View it) {
        if (photo.checkStoragePermission()) {
            photo.selectedView = photo.numberView0;
            photo.prefKey = "bitmap0";
            photo.pickImage();
        }
    }
}
