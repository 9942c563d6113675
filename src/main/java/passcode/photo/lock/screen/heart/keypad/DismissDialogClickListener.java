/*
 * Click handler that dismisses the dialog given at construction; the Set_lock_BG reference is only
 * held, not called.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final Set_lock_BG setLockBg;

    DismissDialogClickListener(Set_lock_BG set_lock_bg, Dialog dialog) {
        this.setLockBg = set_lock_bg;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
