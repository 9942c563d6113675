/*
 * When storage permission is granted, sets digit three's view and the bitmap3 key as the target
 * and then opens the picker. Without permission the earlier selection stays.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.view.View;

class SlotThreeClickListener implements View.OnClickListener {
    final Set_Photo photo;
    SlotThreeClickListener(Set_Photo photo) { this.photo = photo; }
    @Override public void onClick(View it) {
        if (photo.checkStoragePermission()) {
            photo.selectedView = photo.numberView3;
            photo.prefKey = "bitmap3";
            photo.pickImage();
        }
    }
}
