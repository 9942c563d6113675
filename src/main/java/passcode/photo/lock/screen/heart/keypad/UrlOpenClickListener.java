/*
 * Opens AppConfig.publisherMarketUrl with a VIEW intent from Slash, and shows a toast instead of
 * crashing when no installed app can handle that URI.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class UrlOpenClickListener implements View.OnClickListener {

    final Slash slash;

    UrlOpenClickListener(Slash slash2) {
        this.slash = slash2;
    }

    @Override
    public void onClick(View view) {
        Uri parse = Uri.parse(AppConfig.publisherMarketUrl);
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        try {
            this.slash.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.slash, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
