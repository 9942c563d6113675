/*
 * Opens an AmbilWarna color dialog that starts at black with alpha selection on, and hands the
 * confirmed color to WatchColorPickedListener.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class WatchColorOpenClickListener implements View.OnClickListener {

    final Settings2 settings;

    WatchColorOpenClickListener(Settings2 settings2) {
        this.settings = settings2;
    }

    @Override
    public void onClick(View view) {
        new AmbilWarnaDialog(this.settings, Color.BLACK, true, new WatchColorPickedListener(this)).show();
    }
}
