/*
 * Fetches a JSON list of promoted apps off the main thread and rebuilds AdApps.links and
 * AdApps.icons in matching order. It then asks Slash to build its grid back on the main thread.
 * doInBackground forwards to loadApps and onPostExecute forwards to onLoaded, so setupGrid runs
 * only after the lists are filled.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.os.AsyncTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ad.my.network.AdApps;
import ad.my.network.JsonFetcher;

public class AppListLoader extends AsyncTask {

    final Slash slash;

    JSONArray applications = null;

    public AppListLoader(Slash slash) {
        this.slash = slash;
    }

    protected String loadApps(String... urls) {
        try {
            JSONObject response = new JsonFetcher().getJsonFromUrl(AppConfig.tickAdUrl);
            // Both lists are replaced before the response is checked, so a null response leaves
            // them empty rather than holding entries from an earlier run.
            AdApps.links = new ArrayList();
            AdApps.icons = new ArrayList();
            if (response != null) {
                this.applications = response.getJSONArray("Applications");
                for (int i = 0; i < this.applications.length(); i++) {
                    JSONObject app = this.applications.getJSONObject(i);
                    // A matching ap_link is swapped for AppConfig.marketDetailsUrl and
                    // AppConfig.pendingUrl, so each entry still adds exactly one link and one icon
                    // and indexes stay aligned.
                    if (AppConfig.marketDetailsUrlAlt.equalsIgnoreCase(app.getString("ap_link"))) {
                        AdApps.links.add(AppConfig.marketDetailsUrl);
                        AdApps.icons.add(AppConfig.pendingUrl);
                    } else {
                        AdApps.links.add(app.getString("ap_link"));
                        AdApps.icons.add(app.getString("ap_icon"));
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException stops the loop partway and keeps the entries added so far; the
            // method returns null either way.
            e.printStackTrace();
        }
        return null;
    }

    protected void onLoaded(String result) {
        try {
            this.slash.setupGrid();
        } catch (Exception e) {
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadApps((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoaded((String) result);
    }

    @Override
    protected void onPreExecute() {
    }
}
