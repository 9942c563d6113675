/*
 * Shows a screen for choosing one of six fixed security questions from a spinner and typing an
 * answer, with the save button's click handling given to SecurityQuestionsSaveListener. The
 * activity records the spinner's current text in selectedQuestion and, in onCreate, opens the
 * shared preferences and one editor, both held in package-visible fields. It loads a banner ad
 * only when the network is connected, and keeps an interstitial ad loaded by requesting a new one
 * whenever one closes. Banner pause, resume and destroy follow the activity lifecycle.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class Security_Questions extends Activity implements
		OnItemSelectedListener {
	// Interstitial Ad start
	private InterstitialAd interstitialAd;

	// Show Interstitial ad
	final void showInterstitial() {
		// Shows the ad only if one is ready; otherwise it starts a load, so that call shows
		// nothing.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	private AdView bannerAd;

	// Load interstitial Adverts in background
	final void loadInterstitial() {

		// Requires interstitialAd to have been created in onCreate; no new request is made while
		// an ad is already loaded.
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}
	}

	// Interstitial ad end

	EditText answerEdit;
	private Spinner sp_quations;
	private Button btn_save;
	SharedPreferences sp;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Text of the chosen question; null until the spinner reports a selection.
	 */
	String selectedQuestion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lockscreen_sq);

		// Interstitial Add Start
		// Create an ad.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));

		// Set the AdListener.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdClosed() {
				// A new ad is requested on close so the next showInterstitial call can find one
				// ready.
				loadInterstitial();
			}
		});

		// Load the interstitial ad.
		loadInterstitial();
		// Interstitial add end

		// Start Banner Advert
		if (AppConfig.isNetworkConnected(getApplicationContext())) {
			// The banner is found and loaded only when connected; otherwise bannerAd stays null,
			// which onPause, onResume and onDestroy check.
			bannerAd = (AdView) findViewById(R.id.banner);

			AdRequest adRequest = new AdRequest.Builder().addTestDevice(
					AdRequest.DEVICE_ID_EMULATOR).build();
			bannerAd.loadAd(adRequest);
		}

		// Edittextquations ID
		answerEdit = (EditText) findViewById(R.id.edittext_quations);
		// SaveButton ID
		btn_save = (Button) findViewById(R.id.button123);
		// Spineer Quations
		sp_quations = (Spinner) findViewById(R.id.sp_quations);
		// Shared Preference
		sp = getApplicationContext().getSharedPreferences("laxmi_apps", Context.MODE_PRIVATE);

		// One editor is created here and kept for the activity's lifetime.
		prefsEditor = sp.edit();// Shared Preference Open

		sp_quations.setOnItemSelectedListener(this);
		List<String> categories = new ArrayList<String>();
		// The list order sets the spinner positions noted 0 to 5.
		categories.add("What is your pet\u2019s name?");// 0
		categories.add("What is your born place?");// 1
		categories.add("What is your favorite festival");// 2
		categories.add("What is your favorite movie?");// 3
		categories.add("What is your first job?");// 4
		categories.add("What is your favorite teacher?");// 5

		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, categories);

		// Drop down layout style - list view with radio button
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		sp_quations.setAdapter(dataAdapter);

		// Button Save Method Work
		btn_save.setOnClickListener(new SecurityQuestionsSaveListener(this));
	}

	@Override
	public void onDestroy() {
		// Destroy the AdView.
		if (bannerAd != null) {
			bannerAd.destroy();
		}
		super.onDestroy();

	}

	/**
	 * Stores the picked question's text and shows it in a long toast.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// On selecting a spinner item
		selectedQuestion = parent.getItemAtPosition(position).toString()
				.toString();

		// Showing selected spinner item
		Toast.makeText(parent.getContext(), "Selected: " + selectedQuestion,
				Toast.LENGTH_LONG).show();

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onPause() {
		if (bannerAd != null) {
			bannerAd.pause();
		}
		// The transition is set before the pause completes, so it applies when this activity is
		// left.
		overridePendingTransition(R.anim.anim2, android.R.anim.fade_out);

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (bannerAd != null) {
			bannerAd.resume();
		}
	}

}
