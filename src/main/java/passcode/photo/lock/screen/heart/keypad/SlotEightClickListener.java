/*
 * When storage permission is granted, sets digit eight's view and the bitmap8 key as the target
 * and then opens the picker. Without permission the earlier selection stays.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.view.View;

class SlotEightClickListener implements View.OnClickListener {
    final Set_Photo photo;
    SlotEightClickListener(Set_Photo photo) { this.photo = photo; }
    @Override public void onClick(View it) {
        if (photo.checkStoragePermission()) {
            photo.selectedView = photo.numberView8;
            photo.prefKey = "bitmap8";
            photo.pickImage();
        }
    }
}
