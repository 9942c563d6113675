/*
 * Lets the user pick one of three lock types, flip the auto_pin keypad setting and start passcode
 * or security-question changes, keeping the toggle buttons' open or closed images in step with
 * stored preferences. onCreate loads the preferences and one reusable editor, builds an
 * interstitial and a native ad, binds the views and paints the buttons from stored values; onClick
 * then routes every tap by view id. A lock type change is written only when lockscreensecure is
 * true; otherwise the Security_Questions screen opens instead. onRestart repaints the type buttons
 * from storage on return from another screen. Taps that change a setting or open a screen then
 * call showInterstitial.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Settings screen for choosing the lock type (values 1, 2 or 3 in pinpatternview), toggling
 * auto_pin, and reaching the security-question screens. All state lives in the laxmi_apps
 * file and is mirrored into LockApp.
 */
public class Lock_Type extends Activity implements View.OnClickListener {
    /**
     * Opened on the laxmi_apps file in onCreate; onClick reads the current type and flags from it
     * rather than from LockApp.
     */
    SharedPreferences preferences;
    /**
     * One editor is created in onCreate and reused by onClick; each change is followed by commit,
     * so the write is saved synchronously before the buttons are repainted.
     */
    SharedPreferences.Editor editor;
    private NativeExpressAdView nativeAdView;
    private InterstitialAd interstitialAd;

    /**
     * Tap targets: rel1, rel2 and rel4 select lock types 1, 2 and 3, rel3 flips auto_pin, rel5
     * flags a passcode change and rel6 opens Change_Security_Questions.
     */
    private RelativeLayout rel1, rel2, rel3, rel4, rel5 , rel6;
    /**
     * btn1, btn2 and btn4 show which lock type is selected and btn3 shows the auto_pin state; each
     * answers the same taps as its row.
     */
    private Button btn1, btn2, btn3, btn4;

    /**
     * Must run after setContentView, since findViewById looks inside the inflated lockscreen_pass
     * layout, and before onCreate attaches listeners.
     */
    private void bindViews() {
        rel4 = (RelativeLayout) findViewById(R.id.rel4);
        rel2 = (RelativeLayout) findViewById(R.id.rel2);
        rel3 = (RelativeLayout) findViewById(R.id.rel3);
        rel1 = (RelativeLayout) findViewById(R.id.rel1);
        rel5 = (RelativeLayout) findViewById(R.id.rel5);
        rel6 = (RelativeLayout) findViewById(R.id.rel6);

        btn4 = (Button) findViewById(R.id.button4);
        btn1 = (Button) findViewById(R.id.button1);
        btn2 = (Button) findViewById(R.id.button2);
        btn3 = (Button) findViewById(R.id.button3);

    }

    private void showInterstitial() {
        // Show the ad if it's ready, otherwise load it.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd();
        }
    }

    final void loadInterstitialAd() {
        // Load a new ad unless one is already loaded.

        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rel4 || v.getId() == R.id.button4) {
            // The stored type decides whether this is a change; tapping the type already selected
            // does nothing, not even an ad.
            LockApp.lockType = preferences.getInt("pinpatternview", 1);
            if (LockApp.lockType != 3) {
                // LockApp.lockType takes the new value before the lockscreensecure check, so on
                // the Security_Questions path it differs from the stored pinpatternview until
                // onRestart reads it again.
                LockApp.lockType = 3;

                boolean yes = preferences.getBoolean("lockscreensecure", false);
                if (yes) {
                    startService(new Intent(this, Lock_Services.class));
                    editor.putBoolean("changelockpass", true);
                    // Types 3 and 2 set active_passcodessf to true and type 1 sets it false; that
                    // flag gates the auto_pin toggle and the rel5 branch below.
                    editor.putBoolean("active_passcodessf", true);
                    editor.putInt("pinpatternview", 3);
                    editor.commit();
                    // Exactly one of btn1, btn2 and btn4 gets btn_open, matching the value just
                    // stored.
                    btn4.setBackgroundResource(R.drawable.btn_open);
                    btn1.setBackgroundResource(R.drawable.btn_close);
                    btn2.setBackgroundResource(R.drawable.btn_close);
                    // The lock is shown so that the new PIN or pattern is chosen on it.
                    Uni_Loader.enableLock();
                } else {
                    // Nothing is stored on this path, so pinpatternview keeps its old value.
                    startActivity(new Intent(this, Security_Questions.class));
                }
                showInterstitial();
            }
        } else if (v.getId() == R.id.rel1 || v.getId() == R.id.button1) {
            LockApp.lockType = preferences.getInt("pinpatternview", 1);
            if (LockApp.lockType != 1) {
                LockApp.lockType = 1;
                boolean yes = preferences.getBoolean("lockscreensecure", false);
                if (yes) {
                    startService(new Intent(this, Lock_Services.class));
                    editor.putBoolean("changelockpass", true);
                    // Type 1 clears active_passcodessf, so after choosing it the auto_pin toggle
                    // and rel5 answer with the First Enable PIN toast.
                    editor.putBoolean("active_passcodessf", false);
                    editor.putInt("pinpatternview", 1);
                    editor.commit();
                    btn1.setBackgroundResource(R.drawable.btn_open);
                    btn2.setBackgroundResource(R.drawable.btn_close);
                    btn4.setBackgroundResource(R.drawable.btn_close);
                    Uni_Loader.enableLock();
                } else {
                    startActivity(new Intent(this, Security_Questions.class));
                }
                showInterstitial();
            }

        } else if (v.getId() == R.id.rel2 || v.getId() == R.id.button2) {

            LockApp.lockType = preferences.getInt("pinpatternview", 1);
            if (LockApp.lockType != 2) {
                LockApp.lockType = 2;
                boolean yes = preferences.getBoolean("lockscreensecure", false);
                if (yes) {
                    startService(new Intent(this, Lock_Services.class));
                    editor.putBoolean("changelockpass", true);
                    editor.putBoolean("active_passcodessf", true);
                    editor.putInt("pinpatternview", 2);
                    editor.commit();
                    btn2.setBackgroundResource(R.drawable.btn_open);
                    btn1.setBackgroundResource(R.drawable.btn_close);
                    btn4.setBackgroundResource(R.drawable.btn_close);
                    Uni_Loader.enableLock();
                } else {
                    startActivity(new Intent(this, Security_Questions.class));
                }
                showInterstitial();
            }

        } else if (v.getId() == R.id.rel3 || v.getId() == R.id.button3) {
            LockApp.passcodeActive = preferences.getBoolean("active_passcodessf", false);
            if (LockApp.passcodeActive) {
                // Flips between 1 and 2: a stored 1 becomes 2 with btn_open, and 2 or any other
                // value becomes 1 with btn_close, matching how onCreate paints btn3.
                LockApp.randomKeypad = preferences.getInt("auto_pin", 1);
                if (LockApp.randomKeypad == 1) {
                    btn3.setBackgroundResource(R.drawable.btn_open);
                    editor.putInt("auto_pin", 2);
                    editor.commit();
                } else {
                    btn3.setBackgroundResource(R.drawable.btn_close);
                    editor.putInt("auto_pin", 1);
                    editor.commit();
                }
                showInterstitial();
            } else {
                // No ad is requested when the toggle is refused.
                Toast.makeText(Lock_Type.this, "First Enable PIN", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.rel5) {
            LockApp.passcodeActive = preferences.getBoolean("active_passcodessf", false);
            if (LockApp.passcodeActive) {
                // A fresh editor on the same preferences; its commit writes to the same file as
                // the shared editor.
                SharedPreferences.Editor changeEditor = preferences.edit();
                changeEditor.putBoolean("changelockpass", true);
                changeEditor.commit();
                Uni_Loader.enableLock();
            } else {
                Toast.makeText(Lock_Type.this, "First Enable PIN", Toast.LENGTH_SHORT).show();
            }
            // Runs whether or not the passcode flag was set, unlike the rel3 branch.
            showInterstitial();
        }

        else if (v.getId() == R.id.rel6){
            startActivity(new Intent(this, Change_Security_Questions.class));
            showInterstitial();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lockscreen_pass);

        // Uses the same laxmi_apps file that onRestart opens with mode 0, the value of
        // MODE_PRIVATE.
        preferences = getApplicationContext().getSharedPreferences("laxmi_apps", Context.MODE_PRIVATE);
        editor = preferences.edit();

        // Set up the interstitial ad.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdClosedListener(this));
        // Load the first ad.
        loadInterstitialAd();

        // Both branches build and load the same native ad; when offline, the container height is
        // set to 0 so the ad takes no space.
        if (AppConfig.isNetworkConnected(getApplicationContext())) {
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
            nativeAdView = new NativeExpressAdView(this);
            // Height is thumbHeight divided by 2.5 times density, truncated to int; for example
            // thumbHeight 1000 and density 2 give 1000 / 5.0 = 200.
            AdSize adSize = new AdSize(AdSize.FULL_WIDTH, (int) (AppConfig.thumbHeight / (AppConfig.density * 2.5)));
            nativeAdView.setAdSize(adSize);
            nativeAdView.setAdUnitId(getResources().getString(R.string.ad_unit_id_Native_samll));
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
            layout.addView(nativeAdView);
            AdRequest adRequest = builder.build();
            nativeAdView.loadAd(adRequest);

        } else {

            RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
            nativeAdView = new NativeExpressAdView(this);
            AdSize adSize = new AdSize(AdSize.FULL_WIDTH, (int) (AppConfig.thumbHeight / (AppConfig.density * 2.5)));
            nativeAdView.setAdSize(adSize);
            nativeAdView.setAdUnitId(getResources().getString(R.string.ad_unit_id_Native_samll));
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
            layout.addView(nativeAdView);
            AdRequest adRequest = builder.build();
            nativeAdView.loadAd(adRequest);
            // Changing the existing layout params before the first layout pass collapses the
            // container without replacing its params.
            layout.getLayoutParams().height = 0;


        }

        // Listeners go on both rows and buttons, so a tap on either reaches the same onClick
        // branch.
        bindViews();
        btn4.setOnClickListener(this);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);

        rel5.setOnClickListener(this);
        rel6.setOnClickListener(this);
        rel1.setOnClickListener(this);
        rel2.setOnClickListener(this);
        rel3.setOnClickListener(this);
        rel4.setOnClickListener(this);

        // btn3 is painted from auto_pin: 1, also the default when unset, shows btn_close, and any
        // other value shows btn_open.
        LockApp.randomKeypad = preferences.getInt("auto_pin", 1);
        if (LockApp.randomKeypad == 1) {
            btn3.setBackgroundResource(R.drawable.btn_close);
        } else {
            btn3.setBackgroundResource(R.drawable.btn_open);
        }

        // A default of 1 selects btn1 when pinpatternview was never stored; a value outside 1 to 3
        // leaves the buttons' layout backgrounds unchanged.
        LockApp.lockType = preferences.getInt("pinpatternview", 1);
        if (LockApp.lockType == 1) {
            btn1.setBackgroundResource(R.drawable.btn_open);
            btn4.setBackgroundResource(R.drawable.btn_close);
            btn2.setBackgroundResource(R.drawable.btn_close);

        } else if (LockApp.lockType == 2) {
            btn2.setBackgroundResource(R.drawable.btn_open);
            btn1.setBackgroundResource(R.drawable.btn_close);
            btn4.setBackgroundResource(R.drawable.btn_close);
        } else if (LockApp.lockType == 3) {
            btn4.setBackgroundResource(R.drawable.btn_open);
            btn1.setBackgroundResource(R.drawable.btn_close);
            btn2.setBackgroundResource(R.drawable.btn_close);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads pinpatternview after another screen such as Security_Questions closes, so the
        // buttons and LockApp.lockType match storage again; btn3 is not repainted here.
        SharedPreferences pref = getApplicationContext().getSharedPreferences(
                "laxmi_apps", 0);
        LockApp.lockType = pref.getInt("pinpatternview", 1);
        if (LockApp.lockType == 1) {
            btn1.setBackgroundResource(R.drawable.btn_open);
            btn4.setBackgroundResource(R.drawable.btn_close);
            btn2.setBackgroundResource(R.drawable.btn_close);

        } else if (LockApp.lockType == 2) {
            btn1.setBackgroundResource(R.drawable.btn_close);
            btn4.setBackgroundResource(R.drawable.btn_close);
            btn2.setBackgroundResource(R.drawable.btn_open);
        } else if (LockApp.lockType == 3) {
            btn1.setBackgroundResource(R.drawable.btn_close);
            btn4.setBackgroundResource(R.drawable.btn_open);
            btn2.setBackgroundResource(R.drawable.btn_close);
        }
    }
}
