/*
 * Lists nine clock styles. Tapping one stores its 1-based place as the watch position, confirms
 * with a toast, and shows an interstitial if one is ready. The ROWS array ties each row view to
 * its number by index, so its order is the mapping used both to attach the click listener and to
 * decode a click.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Screen listing the nine clock styles; tapping one saves it as the lock screen's clock face.
 */
public class Clock_Postion extends Activity implements View.OnClickListener {
    /**
     * Order matters: the index plus one is what gets saved, so relc1 stores 1 and relc9 stores 9.
     */
    private static final int[] ROWS = {R.id.relc1, R.id.relc2, R.id.relc3, R.id.relc4, R.id.relc5,
            R.id.relc6, R.id.relc7, R.id.relc8, R.id.relc9};
    private InterstitialAd interstitialAd;

    final void loadInterstitialAd() {
        if (!interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Shows a loaded ad; otherwise it starts loading one for a later tap.
     */
    private void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lockscreen_clock);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new ClockPositionAdCloseListener(this));
        loadInterstitialAd();
        if (!AppConfig.isNetworkConnected(getApplicationContext())) {
            ((RelativeLayout) findViewById(R.id.adView)).getLayoutParams().height = 0;
        }
        for (int row : ROWS) {
            findViewById(row).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Looks the clicked id up in ROWS; for example, relc4 is at index 3 and saves 4. An id not
        // in ROWS does nothing.
        for (int i = 0; i < ROWS.length; i++) {
            if (v.getId() == ROWS[i]) {
                PrefsHelper.saveWatchPosition(getApplicationContext(), i + 1);
                Toast.makeText(this, "Change Clock Successfully !!", Toast.LENGTH_LONG).show();
                showInterstitialAd();
            }
        }
    }
}
