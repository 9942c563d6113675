package passcode.photo.lock.screen.heart.keypad;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Opens a color picker that starts at opaque black, with alpha editing enabled.
 */
class ColorPickerOpenListener implements View.OnClickListener {

    final Settings2 settings;

    ColorPickerOpenListener(Settings2 settings2) {
        this.settings = settings2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // -16777216 is 0xFF000000, opaque black.
        new AmbilWarnaDialog(this.settings, -16777216, true, new ColorPickedListener(this)).show();
    }
}
