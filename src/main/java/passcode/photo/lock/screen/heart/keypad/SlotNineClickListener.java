/*
 * When storage permission is granted, sets digit nine's view and the bitmap9 key as the target and
 * then opens the picker. Without permission the earlier selection stays.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.view.View;

class SlotNineClickListener implements View.OnClickListener {
    final Set_Photo photo;
    SlotNineClickListener(Set_Photo photo) { this.photo = photo; }
    @Override public void onClick(View it) {
        if (photo.checkStoragePermission()) {
            photo.selectedView = photo.numberView9;
            photo.prefKey = "bitmap9";
            photo.pickImage();
        }
    }
}
