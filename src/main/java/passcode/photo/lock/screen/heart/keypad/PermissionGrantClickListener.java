package passcode.photo.lock.screen.heart.keypad;

import android.app.Dialog;
import android.view.View;

/**
 * The permission dialog's grant button: asks for the phone state permission again and closes
 * the dialog.
 */
class PermissionGrantClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final Slash slash;

    PermissionGrantClickListener(Slash slash, Dialog dialog) {
        this.slash = slash;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Runs the check before dismissing, so the dialog closes on every tap, whether or not the
        // permission ends up granted.
        this.slash.checkPhoneStatePermission();
        this.dialog.dismiss();
    }
}
