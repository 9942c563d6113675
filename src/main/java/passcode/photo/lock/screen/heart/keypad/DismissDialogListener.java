/*
 * Closes the dialog it was built with on any click, and leaves preferences and slot images
 * unchanged.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final Set_Photo photo;
    private final Dialog dialog;
    DismissDialogListener(Set_Photo photo, Dialog dialog) { this.photo = photo; this.dialog = dialog; }
    @Override public void onClick(View it) {
        dialog.dismiss();
    }
}
