/*
 * Settings screen for the lock. It reads the stored lock state from "laxmi_apps", starts
 * Lock_Services when the lock is active, and gives each row and switch a listener class that
 * receives this activity. requestOverlayPermission activates the lock: if the app can already draw
 * overlays, it stores the active state, switches the image and starts the service at once.
 * Otherwise it opens the system overlay settings, and onActivityResult finishes the same steps
 * once the permission is granted. Banner and interstitial ads load alongside, and the banner is
 * hidden when offline.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Settings2 extends Activity {

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	ImageView activeImage, tuneImage;
	/**
	 * Set to true whenever activation completes, both in requestOverlayPermission and in
	 * onActivityResult.
	 */
	Boolean activeFlag = false;
	/**
	 * "activelockss" (compared ignoring case) means the lock is active; any other value, including
	 * the "deactivelockss" default, means inactive.
	 */
	String lockState;
	Boolean enabledFlag = true;
	private RelativeLayout lockTypeLayout, imageLayout, lockBgLayout,
			clockPositionLayout, timeLayout, colorDateLayout, tuneLayout,
			disableLockLayout, fireflyLayout, bottomTextLayout;
	DevicePolicyManager devicePolicyManager;
	ComponentName adminComponent;
	String adminWarning;
	// Admob
	private AdView bannerAd;
	private InterstitialAd interstitialAd;

	/**
	 * If the service is already running, startService delivers another start to it rather than
	 * creating a second instance.
	 */
	final void startLockService() {
		Intent intent = new Intent(this, Lock_Services.class);
		startService(intent);
	}

	final void stopLockService() {
		Intent intent = new Intent(this, Lock_Services.class);
		stopService(intent);
	}

	final void showInterstitialAd() {
		// Shows the interstitial only if one is loaded; otherwise it requests one.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitialAd();
		}
	}

	// Request new interstitial ad
	final void loadInterstitialAd() {
		// No new request is made while a loaded ad is still waiting.
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}
	}

	@SuppressLint("NewApi") public void requestOverlayPermission() {
		// Request code 123 routes the return from the system overlay screen to onActivityResult.
		if (!Settings.canDrawOverlays(Settings2.this)) {
			Intent intent = new Intent(
					Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
					Uri.parse("package:" + getPackageName()));
			startActivityForResult(intent, 123);

		} else {
			activeFlag = true;
			// The stored value matches the key, and that value is what onCreate treats as active.
			prefsEditor.putString("activelockss", "activelockss");
			prefsEditor.commit();
			activeImage.setBackgroundResource(R.drawable.btn_open);

			startLockService();
		}
	}

	@SuppressLint("NewApi") @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The result code is ignored; only the current overlay permission decides. If the
		// permission is still missing, nothing changes and the switch stays off.
		if (requestCode == 123) {
			if (Settings.canDrawOverlays(this)) {
				activeFlag = true;
				prefsEditor.putString("activelockss", "activelockss");
				prefsEditor.commit();
				activeImage.setBackgroundResource(R.drawable.btn_open);

				startLockService();
			}
		}
	}

	@SuppressLint("NewApi") @Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@SuppressLint("NewApi") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		overridePendingTransition(android.R.anim.fade_in, R.anim.anim2);
		setContentView(R.layout.lockscreen_setting);

		interstitialAd = new InterstitialAd(Settings2.this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		// Closing an ad calls showInterstitialAd. That shows another ad only if one is already
		// loaded; otherwise it starts the next load.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				
				showInterstitialAd();
			}
		});
		loadInterstitialAd();

		// Offline, the banner is set to GONE and never loaded, but the field is still assigned, so
		// the lifecycle calls below still reach it.
		if (AppConfig.isNetworkConnected(getApplicationContext())) {
			bannerAd = (AdView) findViewById(R.id.banner);

			AdRequest adView = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
			bannerAd.loadAd(adView);
		} else {
			bannerAd = (AdView) findViewById(R.id.banner);
			bannerAd.setVisibility(View.GONE);
		}

		lockTypeLayout = (RelativeLayout) findViewById(R.id.rel_lock_type);
		imageLayout = (RelativeLayout) findViewById(R.id.rel_img);
		lockBgLayout = (RelativeLayout) findViewById(R.id.rel_lock_bg);
		clockPositionLayout = (RelativeLayout) findViewById(R.id.rel_clock_position);
		bottomTextLayout = (RelativeLayout) findViewById(R.id.rel_bottom_text);
		timeLayout = (RelativeLayout) findViewById(R.id.rel_time);
		colorDateLayout = (RelativeLayout) findViewById(R.id.rel_color_date);
		tuneLayout = (RelativeLayout) findViewById(R.id.rel_tune);
		fireflyLayout = (RelativeLayout) findViewById(R.id.rel_firefliys);
		disableLockLayout = (RelativeLayout) findViewById(R.id.rel_disable_lock);

		activeImage = (ImageView) findViewById(R.id.img_active);
		tuneImage = (ImageView) findViewById(R.id.img_tune);

		// ====device admin
		adminWarning = "If you want to Uninstall this app.\n -Go to Security -> Device administrators and check out ["
				+ getResources().getString(R.string.app_name) + "] first.";

		devicePolicyManager = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
		adminComponent = new ComponentName(this, PasscodeAdminReceiver.class);
		// ====device admin

		prefs = getApplicationContext().getSharedPreferences("laxmi_apps",
				MODE_PRIVATE);
		prefsEditor = prefs.edit();

		// From API 23 a missing value means inactive, because activation there goes through the
		// overlay check in requestOverlayPermission. Below API 23 a missing value means active.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			lockState = prefs.getString("activelockss", "deactivelockss");
		} else {
			lockState = prefs.getString("activelockss", "activelockss");
		}

		// Copies the stored vibrate and tune flags into LockApp. soundEnabled then picks the tune
		// switch image.
		LockApp.vibrateEnabled = PrefsHelper.isVibrateActive(getApplicationContext());
		LockApp.soundEnabled = PrefsHelper.isTuneActive(getApplicationContext());

		// When the lock is active, the service is started every time this screen is created.
		if (lockState.equalsIgnoreCase("activelockss")) {
			activeImage.setBackgroundResource(R.drawable.btn_open);
			startLockService();
		} else {
			activeImage.setBackgroundResource(R.drawable.btn_close);
		}

		if (LockApp.soundEnabled) {
			tuneImage.setBackgroundResource(R.drawable.btn_open);
		} else {
			tuneImage.setBackgroundResource(R.drawable.btn_close);
		}

		// Both switches and every row hand this activity to their listener class.
		tuneImage.setOnClickListener(new ToggleTuneClickListener(this));

		activeImage.setOnClickListener(new LockToggleClickListener(this));

		lockTypeLayout.setOnClickListener(new LockTypeOpenClickListener(this));
		imageLayout.setOnClickListener(new PhotoOpenClickListener(this));
		lockBgLayout.setOnClickListener(new LockBackgroundOpenClickListener(
				this));
		clockPositionLayout
				.setOnClickListener(new ClockPositionOpenClickListener(this));
		bottomTextLayout.setOnClickListener(new EditTextOpenClickListener(this));
		timeLayout.setOnClickListener(new WatchColorOpenClickListener(this));
		colorDateLayout
				.setOnClickListener(new ColorPickerOpenListener(this));
		tuneLayout.setOnClickListener(new TuneOpenClickListener(this));

		fireflyLayout.setOnClickListener(new FireflyOpenClickListener(this));
		disableLockLayout.setOnClickListener(new SetPasswordOpenClickListener(this));
	}

	@Override
	public void onDestroy() {
		// The banner is destroyed before super.onDestroy so that its resources are released with
		// the activity.
		if (bannerAd != null) {
			bannerAd.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// The banner is paused while the screen is hidden and resumed in onResume.
		if (bannerAd != null) {
			bannerAd.pause();
		}
		overridePendingTransition(R.anim.anim2, android.R.anim.fade_out);
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	@Override
	public void onResume() {
		super.onResume();
		if (bannerAd != null) {
			bannerAd.resume();
		}

	}
}
