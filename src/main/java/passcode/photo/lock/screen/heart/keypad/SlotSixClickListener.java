/*
 * When storage permission is granted, sets digit six's view and the bitmap6 key as the target and
 * then opens the picker. Without permission the earlier selection stays.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.view.View;

class SlotSixClickListener implements View.OnClickListener {
    final Set_Photo photo;
    SlotSixClickListener(Set_Photo photo) { this.photo = photo; }
    @Override public void onClick(View it) {
        if (photo.checkStoragePermission()) {
            photo.selectedView = photo.numberView6;
            photo.prefKey = "bitmap6";
            photo.pickImage();
        }
    }
}
