/*
 * Lets the user choose one of ten sound options. onCreate loads an interstitial, adds a native ad
 * sized from AppConfig.thumbHeight, and registers this activity as the click listener for all ten
 * option layouts. onClick turns the clicked layout into a position from 1 to 10, saves it through
 * PrefsHelper and confirms with a toast. The first choice made in each activity instance also
 * calls showInterstitial, guarded by the adPending flag.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class Set_Tune extends Activity implements OnClickListener
{
    
    private RelativeLayout soundOption1;
    private RelativeLayout soundOption2;
    private RelativeLayout soundOption3;
    private RelativeLayout soundOption4;
    private RelativeLayout soundOption5;
    private RelativeLayout soundOption6;
    private RelativeLayout soundOption7;
    private RelativeLayout soundOption8;
    private RelativeLayout soundOption9;
    private RelativeLayout soundOption10;
    
    private NativeExpressAdView bannerAd;
	private InterstitialAd interstitialAd;
    
	/**
	 * True until the first choice. Each branch clears it before calling showInterstitial, so later
	 * choices in the same instance only save and show the toast.
	 */
	boolean adPending = true; 
	
    /*
     * Call this Function to show Interstitial Ad
     */
    private void showInterstitial() 
    {

        // Show the ad if it's ready, otherwise load it.
        if (interstitialAd != null && interstitialAd.isLoaded())
    	{
        	interstitialAd.show();
        } 
        else 
        {
            // When no ad is ready, this only starts a load. adPending is already false by then, so
            // later choices in this screen don't show that ad.
            loadInterstitial();
        }
    }
    
    /*
     * Call this Function to load Interstitial Ad
     */
	final void loadInterstitial() 
	{
		
		// Load a new ad unless one is already loaded.
		if (!interstitialAd.isLoaded())
		{
			// Relies on onCreate having created interstitialAd. Skipped when an ad is already
			// loaded, so a ready ad is kept.
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
        }
    }
  
  
    @SuppressLint("NewApi")
	@Override
    public void onBackPressed() 
    {
    	
    	// Uses the default back handling, which finishes this activity.
    	super.onBackPressed();
    	
    }
    
    /*
     *	Saves the chosen tune and shows the interstitial on the first choice
     */
    @Override
    public void onClick(View v) 
    {
        // Ids relf1 to relf10 map in order to saved positions 1 to 10; tapping relf4, for example,
        // stores 4. Any other id does nothing.
        if( v.getId() == R.id.relf1)
        {
        	PrefsHelper.saveTunePosition(getApplicationContext(), 1);
        	Toast.makeText(Set_Tune.this, "Change Sound Successfully !!", Toast.LENGTH_LONG).show();
        	
        	if(adPending)
        	{
        		adPending = false;
        		showInterstitial();
        	}
        	
        }
        else if( v.getId() == R.id.relf2)
        {
        	PrefsHelper.saveTunePosition(getApplicationContext(), 2);
        	Toast.makeText(Set_Tune.this, "Change Sound Successfully !!", Toast.LENGTH_LONG).show();
        	
        	if(adPending)
        	{
        		adPending = false;
        		showInterstitial();
        	}
        		
        }
        else if( v.getId() == R.id.relf3)
        {
        	PrefsHelper.saveTunePosition(getApplicationContext(), 3);
        	Toast.makeText(Set_Tune.this, "Change Sound Successfully !!", Toast.LENGTH_LONG).show();
        	
        	if(adPending)
        	{
        		adPending = false;
        		showInterstitial();
        	}
        	
        }
        else if( v.getId() == R.id.relf4)
        {
        	PrefsHelper.saveTunePosition(getApplicationContext(), 4);
        	Toast.makeText(Set_Tune.this, "Change Sound Successfully !!", Toast.LENGTH_LONG).show();
        	
        	if(adPending)
        	{
        		adPending = false;
        		showInterstitial();
        	}
        	
        }
        else if( v.getId() == R.id.relf5)
        {
        	PrefsHelper.saveTunePosition(getApplicationContext(), 5);
        	Toast.makeText(Set_Tune.this, "Change Sound Successfully !!", Toast.LENGTH_LONG).show();
        	
        	if(adPending)
        	{
        		adPending = false;
        		showInterstitial();
        	}
        	
        }
        else if( v.getId() == R.id.relf6)
        {
        	PrefsHelper.saveTunePosition(getApplicationContext(), 6);
        	Toast.makeText(Set_Tune.this, "Change Sound Successfully !!", Toast.LENGTH_LONG).show();
        	
        	if(adPending)
        	{
        		adPending = false;
        		showInterstitial();
        	}
        	
        }
        else if( v.getId() == R.id.relf7)
        {
        	PrefsHelper.saveTunePosition(getApplicationContext(), 7);
        	Toast.makeText(Set_Tune.this, "Change Sound Successfully !!", Toast.LENGTH_LONG).show();
        	
        	if(adPending)
        	{
        		adPending = false;
        		showInterstitial();
        	}
        	
        }
        else if( v.getId() == R.id.relf8)
        {
        	PrefsHelper.saveTunePosition(getApplicationContext(), 8);
        	Toast.makeText(Set_Tune.this, "Change Sound Successfully !!", Toast.LENGTH_LONG).show();
        	
        	if(adPending)
        	{
        		adPending = false;
        		showInterstitial();
        	}
        	
        }
        else if( v.getId() == R.id.relf9)
        {
        	PrefsHelper.saveTunePosition(getApplicationContext(), 9);
        	Toast.makeText(Set_Tune.this, "Change Sound Successfully !!", Toast.LENGTH_LONG).show();
        	
        	if(adPending)
        	{
        		adPending = false;
        		showInterstitial();
        	}
        	
        }
        else if( v.getId() == R.id.relf10)
        {
        	PrefsHelper.saveTunePosition(getApplicationContext(), 10);
        	Toast.makeText(Set_Tune.this, "Change Sound Successfully !!", Toast.LENGTH_LONG).show();
        	
        	if(adPending)
        	{
        		adPending = false;
        		showInterstitial();
        	}
        	
        }
    }





	/**
	 * The entry animation is applied right after super.onCreate, pairing fade_in with anim2;
	 * onPause sets the matching exit.
	 */
	@SuppressLint("NewApi")
	@Override
	    protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
    	overridePendingTransition(android.R.anim.fade_in, R.anim.anim2);
		setContentView(R.layout.lockscreen_tune);
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		// Ad events go to TuneAdCloseListener, which is given this activity.
		interstitialAd.setAdListener(new TuneAdCloseListener(this));

		loadInterstitial();
		
		// ----------------------------------------------------------------------------------
		if (AppConfig.isNetworkConnected(getApplicationContext())) 
		{
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
			bannerAd = new NativeExpressAdView(this);
			// Height is thumbHeight divided by 2.5 times the density. A height of 1920 at density
			// 3.0 gives 1920 / 7.5 = 256, smaller than the text screen's 1.9 factor.
			bannerAd.setAdSize(new AdSize(AdSize.FULL_WIDTH,(int)(AppConfig.thumbHeight / (AppConfig.density * 2.5))));
			bannerAd.setAdUnitId(this.getResources().getString(R.string.ad_unit_id_Native_samll));
			AdRequest.Builder adNRReq = new AdRequest.Builder();
			adNRReq.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
			layout.addView(bannerAd);
			bannerAd.loadAd(adNRReq.build());
		} 
		else 
		{
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
			bannerAd = new NativeExpressAdView(this);
			bannerAd.setAdSize(new AdSize(AdSize.FULL_WIDTH,(int)(AppConfig.thumbHeight / (AppConfig.density * 2.5))));
			bannerAd.setAdUnitId(this.getResources().getString(R.string.ad_unit_id_Native_samll));
			AdRequest.Builder adNRReq = new AdRequest.Builder();
			adNRReq.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
			layout.addView(bannerAd);
			bannerAd.loadAd(adNRReq.build());
			// Offline, the ad is still added and requested, but its container is collapsed to zero
			// height.
			layout.getLayoutParams().height = 0;
		}
		// ----------------------------------------------------------------------------------

        soundOption1 = (RelativeLayout) findViewById(R.id.relf1);
        soundOption2 = (RelativeLayout) findViewById(R.id.relf2);
        soundOption3 = (RelativeLayout) findViewById(R.id.relf3);
        soundOption4 = (RelativeLayout) findViewById(R.id.relf4);
        soundOption5 = (RelativeLayout) findViewById(R.id.relf5);
        soundOption6 = (RelativeLayout) findViewById(R.id.relf6);
        soundOption7 = (RelativeLayout) findViewById(R.id.relf7);
        soundOption8 = (RelativeLayout) findViewById(R.id.relf8);
        soundOption9 = (RelativeLayout) findViewById(R.id.relf9);
        soundOption10 = (RelativeLayout) findViewById(R.id.relf10);
        
        // One listener, this activity, serves all ten options, and onClick tells them apart by
        // view id.
        soundOption1.setOnClickListener(this); 
        soundOption2.setOnClickListener(this);
        soundOption3.setOnClickListener(this);
        soundOption4.setOnClickListener(this);
        soundOption5.setOnClickListener(this);
        soundOption6.setOnClickListener(this);
        soundOption7.setOnClickListener(this);
        soundOption8.setOnClickListener(this);
        soundOption9.setOnClickListener(this);
        soundOption10.setOnClickListener(this);
		
	}
	
	 @Override
	    public void onDestroy() {
	         // The native ad is released before the activity is torn down.
	         if (bannerAd != null) {
	             bannerAd.destroy();
	         }
	         super.onDestroy();
	    }

	    @Override
	    public void onPause() {
	    	// Sets the exit animation on every pause, the reverse of the entry set in onCreate.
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
	    }

}
