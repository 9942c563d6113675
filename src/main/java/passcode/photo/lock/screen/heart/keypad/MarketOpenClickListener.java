package passcode.photo.lock.screen.heart.keypad;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens this app's store listing through the market scheme.
 */
class MarketOpenClickListener implements View.OnClickListener {

    final Slash slash;

    MarketOpenClickListener(Slash slash2) {
        this.slash = slash2;
    }

    @Override
    public void onClick(View view) {
        // Built from the runtime package name, so it follows any package rename.
        Uri parse = Uri.parse("market://details?id=" + this.slash.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        try {
            this.slash.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Without an app for the market scheme, only a toast appears.
            Toast.makeText(this.slash, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
