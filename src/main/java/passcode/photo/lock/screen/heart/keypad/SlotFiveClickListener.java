/*
 * When storage permission is granted, sets digit five's view and the bitmap5 key as the target and
 * then opens the picker. Without permission the earlier selection stays.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.view.View;

class SlotFiveClickListener implements View.OnClickListener {
    final Set_Photo photo;
    SlotFiveClickListener(Set_Photo photo) { this.photo = photo; }
    @Override public void onClick(View it) {
        if (photo.checkStoragePermission()) {
            photo.selectedView = photo.numberView5;
            photo.prefKey = "bitmap5";
            photo.pickImage();
        }
    }
}
