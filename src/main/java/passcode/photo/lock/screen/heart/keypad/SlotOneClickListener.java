/*
 * When storage permission is granted, sets digit one's view and the bitmap1 key as the target and
 * then opens the picker. Without permission the earlier selection stays.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.view.View;

class SlotOneClickListener implements View.OnClickListener {
    final Set_Photo photo;
    SlotOneClickListener(Set_Photo photo) { this.photo = photo; }
    @Override public void onClick(View it) {
        if (photo.checkStoragePermission()) {
            photo.selectedView = photo.numberView1;
            photo.prefKey = "bitmap1";
            photo.pickImage();
        }
    }
}
