package passcode.photo.lock.screen.heart.keypad;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Opens a color picker for the primary watch color, starting at opaque black with alpha enabled.
 */
class WatchColorOpenClickListener implements View.OnClickListener {

    final Settings2 settings;

    WatchColorOpenClickListener(Settings2 settings2) {
        this.settings = settings2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        new AmbilWarnaDialog(this.settings, -16777216, true, new WatchColorPickedListener(this)).show();
    }
}
