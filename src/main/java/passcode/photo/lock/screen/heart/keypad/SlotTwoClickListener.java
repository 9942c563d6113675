/*
 * When storage permission is granted, sets digit two's view and the bitmap2 key as the target and
 * then opens the picker. Without permission the earlier selection stays.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.view.View;

class SlotTwoClickListener implements View.OnClickListener {
    final Set_Photo photo;
    SlotTwoClickListener(Set_Photo photo) { this.photo = photo; }
    @Override public void onClick(View it) {
        if (photo.checkStoragePermission()) {
            photo.selectedView = photo.numberView2;
            photo.prefKey = "bitmap2";
            photo.pickImage();
        }
    }
}
