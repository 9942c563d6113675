/*
 * Dialog button handler that finishes the Slash activity; an exception thrown by finish is caught
 * and ignored, so the dialog click ends quietly.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class FinishAppClickListener implements DialogInterface.OnClickListener {

    final Slash slash;

    FinishAppClickListener(Slash slash2) {
        this.slash = slash2;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(DialogInterface dialog, int which) {
        try {
            this.slash.finish();
        } catch (Exception e) {
        }
    }
}
