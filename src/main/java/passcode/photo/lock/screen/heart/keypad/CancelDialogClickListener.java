/*
 * Dialog button handler that cancels the dialog whose button was pressed, so that dialog's cancel
 * listener, if one is set, also runs.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {

    final Slash slash;

    CancelDialogClickListener(Slash slash2) {
        this.slash = slash2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
