/*
 * Opens the promoted link for a tapped grid cell: the cell's tag gives the position, that position
 * indexes AdApps.links, and the link is launched as a VIEW intent from the adapter's Slash
 * activity.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ad.my.network.AdApps;

class AppItemClickListener implements View.OnClickListener {

    final AppGridAdapter adapter;

    AppItemClickListener(AppGridAdapter appGridAdapter) {
        this.adapter = appGridAdapter;
    }

    public void onClick(View view) {
        try {
            // For an Integer tag, hashCode is the position itself, so tag 3 reads index 3; a
            // missing tag or bad index falls to the outer catch and nothing opens.
            AdApps.clickedPosition = view.getTag().hashCode();
            AdApps.clickedLink = ((String) AdApps.links.get(AdApps.clickedPosition)).toString();
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(AdApps.clickedLink));
            try {
                this.adapter.slash.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.adapter.slash, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
        }
    }
}
