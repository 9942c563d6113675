/*
 * Click handler that dismisses the dialog given at construction; the Slash reference is only held,
 * not called.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.app.Dialog;
import android.view.View;

class DismissDialogOnClickListener implements View.OnClickListener {
    private final Dialog dialog;

    final Slash slash;

    DismissDialogOnClickListener(Slash slash, Dialog dialog) {
        this.slash = slash;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
