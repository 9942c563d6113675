/*
 * When storage permission is granted, sets digit seven's view and the bitmap7 key as the target
 * and then opens the picker. Without permission the earlier selection stays.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.view.View;

class SlotSevenClickListener implements View.OnClickListener {
    final Set_Photo photo;
    SlotSevenClickListener(Set_Photo photo) { this.photo = photo; }
    @Override public void onClick(View it) {
        if (photo.checkStoragePermission()) {
            photo.selectedView = photo.numberView7;
            photo.prefKey = "bitmap7";
            photo.pickImage();
        }
    }
}
