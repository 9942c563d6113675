/*
 * Turns the preview layout into the lock-screen background. On click the layout is captured as a
 * bitmap, kept in the static LockApp.backgroundBitmap, and saved to preferences as an encoded
 * string through the Set_lock_BG screen's shared editor.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

class ChangeBackgroundListener implements View.OnClickListener {
    final Set_lock_BG background;
    private final RelativeLayout layout;
    private final Dialog dialog;
    ChangeBackgroundListener(Set_lock_BG bg, RelativeLayout layout, Dialog dialog) {
        this.background = bg; this.layout = layout; this.dialog = dialog;
    }
    @Override public void onClick(View v) {
        Bitmap bitmap = Set_lock_BG.viewToBitmap(layout);
        
        // This key is written and committed before the null check, so it changes even when the
        // capture returns no bitmap.
        background.prefsEditor.putInt("backroundsdf", 83);
        background.prefsEditor.commit();

        if (bitmap != null) {
            LockApp.backgroundBitmap = bitmap;
            String s = LockApp.encodeBitmap(LockApp.backgroundBitmap);
            background.prefsEditor.putString("fromgallerysd", s);
            // The wallpaperindex key is reset to 0 together with the stored gallery image. With a
            // null bitmap neither key is written and the dialog stays open.
            background.prefsEditor.putInt("wallpaperindex", 0);
            background.prefsEditor.commit();
            Toast.makeText(background, "Change Background Successfully !!", Toast.LENGTH_LONG).show();
            dialog.dismiss();
        }
    }
}
