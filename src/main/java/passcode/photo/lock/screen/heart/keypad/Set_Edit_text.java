/*
 * Lets the user edit the slide text. onCreate loads the saved text from PrefsHelper into the
 * field, prepares an interstitial and a native ad, and wires the done button. Non-empty text is
 * saved and then showInterstitial runs. Whether or not an ad shows, control ends in onAdFinished,
 * which closes this screen, opens Settings2 and starts loading a new interstitial.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class Set_Edit_text extends Activity {
    
    private Button doneButton;
    EditText editText;
    
    private NativeExpressAdView bannerAd;
	private InterstitialAd interstitialAd;
	
	/**
	 * If no ad is ready, this goes on to Settings at once, as onAdClosed does after an ad.
	 */
	final void showInterstitial() 
	{
        // Show the ad if it's ready, otherwise go on as if it had closed.
		if (interstitialAd != null && interstitialAd.isLoaded())
		{
			// Once shown, the ad's onAdClosed callback continues the flow through onAdFinished, so
			// this branch does nothing more itself.
			interstitialAd.show();
        }
		else
		{
			onAdFinished();
        }
    }
    
	/**
	 * Assumes onCreate has already created interstitialAd, since there is no null check. Skipping
	 * when an ad is loaded keeps a ready ad from being replaced by a new request.
	 */
	final void loadInterstitial() 
	{
		// Load a new ad unless one is already loaded.
		
		if (!interstitialAd.isLoaded())
		{
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
        }
    }
	
	/**
	 * Shared end of the save flow, reached from showInterstitial when no ad is ready and from
	 * onAdClosed after one is shown. It finishes this activity, applies the exit animation, opens
	 * Settings2 and then starts loading the next interstitial.
	 */
	final void onAdFinished()
	{
		finish();
	    overridePendingTransition(R.anim.anim2, android.R.anim.fade_out);
	    startActivity(new Intent(Set_Edit_text.this, Settings2.class));
	    
		loadInterstitial();
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lockscreen_edit_text);

        // Create the interstitial
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded()
			{
			}

			@Override
			public void onAdFailedToLoad(int errorCode)
			{
			}

			// After an interstitial closes, this screen leaves for Settings.
			@Override
			public void onAdClosed()
			{
				onAdFinished();
			}
		});

		// Loading right after creation gives the ad time to be ready by the time the done button
		// is pressed.
		loadInterstitial();
        
		if (AppConfig.isNetworkConnected(getApplicationContext())) 
		{
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
            bannerAd = new NativeExpressAdView(this);
            // Height is AppConfig.thumbHeight divided by 1.9 times the density, which Set_Photo's
            // onCreate fills with the display height. For a height of 1920 at density 3.0 that is
            // 1920 / 5.7 = 336.8, truncated to 336.
            bannerAd.setAdSize(new AdSize(AdSize.FULL_WIDTH, (int) (AppConfig.thumbHeight / (AppConfig.density * 1.9))));
            bannerAd.setAdUnitId(this.getResources().getString(R.string.ad_unit_id_Native_large));
            AdRequest.Builder adNRReq = new AdRequest.Builder();
            adNRReq.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
            layout.addView(bannerAd);
            bannerAd.loadAd(adNRReq.build());
        }  
		else 
		{
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
            bannerAd = new NativeExpressAdView(this);
            bannerAd.setAdSize(new AdSize(AdSize.FULL_WIDTH, (int) (AppConfig.thumbHeight / (AppConfig.density * 1.9))));
            bannerAd.setAdUnitId(this.getResources().getString(R.string.ad_unit_id_Native_large));
            AdRequest.Builder adNRReq = new AdRequest.Builder();
            adNRReq.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
            layout.addView(bannerAd);
            bannerAd.loadAd(adNRReq.build());
            // Offline, the ad view is still added and requested, but its container is collapsed to
            // zero height so it takes no space.
            layout.getLayoutParams().height = 0;
        }
    
        // bind views
        doneButton = (Button) findViewById(R.id.btn_done);
        editText = (EditText) findViewById(R.id.editText1);
        
        // Pre-fills the field with the stored slide text, so the user edits the current value
        // instead of starting empty.
        editText.setText(PrefsHelper.getSlideText(getApplicationContext()));
        
        doneButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String ftText = editText.getEditableText().toString();
				// An empty field only shows a toast and leaves the stored text and the screen as
				// they are.
				if(ftText != null && ftText.length() != 0) {
					PrefsHelper.saveSlideText(getApplicationContext(), ftText);
					
					showInterstitial();
				} else {
					Toast.makeText(Set_Edit_text.this, "Invalid text !!", Toast.LENGTH_SHORT).show();
				}
			}
		});
        
    }
    
     @Override
    public void onDestroy() {
         super.onDestroy();
    }

    @Override
    public void onPause() {
    	// The exit animation is set on every pause, pairing anim2 with a fade-out.
    	overridePendingTransition(R.anim.anim2, android.R.anim.fade_out);
        super.onPause();
    } 

    @Override
    public void onResume() {
        super.onResume();
    }



}
