/*
 * Shows a full-screen firefly animation and requests an interstitial ad as soon as the screen is
 * created. The firefly view found in onCreate animates only between onResume and onPause, so no
 * frames run while the screen is not in front.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import photo.lockscreen1.star.Butterfly8;

/**
 * Shows the lock screen's fireflies.
 */
public class Active_Firefliys extends Activity {
    private InterstitialAd interstitialAd;
    private Butterfly8 fireflyView;

    final void onInterstitialClosed() {
        // Loads a fresh request into the same InterstitialAd, so a later show has an ad ready.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lockscreen_firefliys);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdCloseListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Offline, the ad container's height is forced to 0 so it takes no room; its visibility is
        // left as it is.
        if (!AppConfig.isNetworkConnected(getApplicationContext())) {
            ((RelativeLayout) findViewById(R.id.adView)).getLayoutParams().height = 0;
        }
        // Must be set here because onResume, which runs after onCreate, calls startAnimation on
        // it.
        fireflyView = (Butterfly8) findViewById(R.id.firefly_view1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fireflyView.startAnimation();
    }

    @Override
    protected void onPause() {
        // Ends the frame loop while the screen is hidden; onResume starts it again.
        fireflyView.stopAnimation();
        super.onPause();
    }
}
