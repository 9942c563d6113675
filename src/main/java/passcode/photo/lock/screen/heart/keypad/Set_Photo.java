/*
 * Lets the user put a photo on each of the ten keypad number views and choose the mask shape the
 * photos are cut to. onCreate stores the display size in AppConfig, chooses a temporary file and
 * draws each number view by passing its stored bitmap through applyMask, which cuts it to the mask
 * shape saved in preferences. pickImage asks for an image with request code 1. The result comes
 * back in onActivityResult, which copies the image into tempFile, decodes a down-sampled copy into
 * the shared AppConfig.bitmap1 and opens the crop dialog, whose done button goes to
 * SaveBitmapListener. If storage access is denied, onRequestPermissionsResult shows
 * showPermissionDialog, whose allow button calls checkStoragePermission to ask again.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Set_Photo extends Activity {
	
	boolean isBusy;
	private ContentResolver contentResolver;
	SharedPreferences prefs;
	Display display;
	Point screenSize;
	
	RelativeLayout resetLayout;
	ImageView numberView1,numberView2,numberView3,numberView4, numberView5, numberView6, numberView7, numberView8, numberView9, numberView0;
	String pickedPath;
	private ImageView shapeView1, shapeView2, shapeView3, shapeView4, shapeView5, shapeView6, shapeView7, shapeView8;
	private int cornerResId;
	private int maskResId;
	/**
	 * Set in onCreate according to the platform level.
	 */
	private BaseHolder maskStrategy = null;
	/**
	 * Pixel limit that decodeBitmap aims the longer image side at when it picks a power-of-two
	 * sample size.
	 */
	final int maxDimension = 1024;
	/**
	 * The picked image is copied here before decoding so decodeBitmap can read it by path. It is
	 * on external storage when that is mounted, otherwise in the app's files directory.
	 */
	private File tempFile;
	private AdView bannerView;
	/**
	 * Banner inside the crop dialog. It is replaced each time the dialog is built and is paused,
	 * resumed and destroyed together with bannerView.
	 */
	private AdView cropBannerView;
	private InterstitialAd interstitialAd;
	String prefKey, prefValue;
	String encodedBitmap;
	ImageView selectedView;
	Dialog cropDialog;
	
	/**
	 * Views not yet measured are measured at their natural size and laid out at the origin before
	 * drawing; a measured view keeps its own bounds.
	 */
	public static Bitmap captureView(View view) {
		Bitmap bitmap = null;
		
		if (view.getMeasuredHeight() <= 0) {
			// Passing UNSPECIFIED for both specs lets the view report its natural size, which then
			// sets the bitmap size and layout bounds.
			view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Config.ARGB_8888);
			Canvas c = new Canvas(bitmap);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(c);
		} else {
			// An already measured view is drawn at its current width and height, after being laid
			// out again at its existing bounds.
			bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Config.ARGB_8888);
			Canvas c = new Canvas(bitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
			view.draw(c);
		}
		
		return bitmap;
	}
	
	/**
	 * Decodes in two passes. The first pass sets inJustDecodeBounds, so only the size is read and
	 * the bitmap stays null. The second pass decodes with the chosen sample size. A missing file
	 * or a read error returns null, which callers report with a toast.
	 */
	private Bitmap decodeBitmap(String path){
		Bitmap bitmap = null;
		Uri uri = toUri(path);
		try {
			InputStream inputStream = contentResolver.openInputStream(uri);
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			bitmap = BitmapFactory.decodeStream(inputStream, null, opts);
			inputStream.close();
			
			int scale = 1;
			// The sample size is 2 raised to the rounded base-2 log of the longer side divided by
			// maxDimension. For 4000×3000, 4000/1024 ≈ 3.9, log2 ≈ 1.97, which rounds to 2, so
			// scale is 4 and the decode is 1000×750. A 1500-pixel side gives log2 ≈ 0.55, which
			// rounds to 1, so scale is 2 and the side becomes 750. Images with neither side above
			// 1024 keep scale 1.
			if (opts.outHeight > maxDimension || opts.outWidth > maxDimension) {
				scale =
						(int) Math.pow(
								2,
								(int) Math.round(Math.log(maxDimension / (double)Math.max(opts.outHeight, opts.outWidth)) / Math.log(0.5)));
			}
			
			BitmapFactory.Options opts2 = new BitmapFactory.Options();
			opts2.inSampleSize = scale;
			// The stream is reopened because the bounds-only pass has already read from the first
			// one.
			inputStream = contentResolver.openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(inputStream, null, opts2);
			inputStream.close();
		} catch (FileNotFoundException e) {
			bitmap = null;
		} catch (IOException e) {
			bitmap = null;
		}
		
		return bitmap;
	}
	
	
	/**
	 * Copies in 1024-byte chunks until read returns -1. Neither stream is closed here, so the
	 * caller keeps ownership of both.
	 */
	public static void copyStream(InputStream input, OutputStream output)
			throws IOException {
		
		byte[] buffer = new byte[1024];
		int bytesRead;
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	}
	
	
	/**
	 * Turns a filesystem path into a file URI so the content resolver can open it like any other
	 * content.
	 */
	private Uri toUri(String path) {
		return Uri.fromFile(new File(path));
	}
	
	private void bindViews(){
		
		resetLayout=(RelativeLayout)findViewById(R.id.rel_reset);
		numberView1=(ImageView)findViewById(R.id.num1);
		numberView2=(ImageView)findViewById(R.id.num2);
		numberView3=(ImageView)findViewById(R.id.num3);
		numberView4=(ImageView)findViewById(R.id.num4);
		numberView5=(ImageView)findViewById(R.id.num5);
		numberView6=(ImageView)findViewById(R.id.num6);
		numberView7=(ImageView)findViewById(R.id.num7);
		numberView8=(ImageView)findViewById(R.id.num8);
		numberView9=(ImageView)findViewById(R.id.num9);
		numberView0=(ImageView)findViewById(R.id.num0);
		shapeView1 = (ImageView)findViewById(R.id.shape1);
		shapeView2 = (ImageView)findViewById(R.id.shape2);
		shapeView3 = (ImageView)findViewById(R.id.shape3);
		shapeView4 = (ImageView)findViewById(R.id.shape4);
		shapeView5 = (ImageView)findViewById(R.id.shape5);
		shapeView6 = (ImageView)findViewById(R.id.shape6);
		shapeView7 = (ImageView)findViewById(R.id.shape7);
		shapeView8 = (ImageView)findViewById(R.id.shape8);
	}
	
	
	/**
	 * Request code 1 sends the chosen image to the first case of onActivityResult.
	 */
	final void pickImage() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, 1);
	}
	

	/**
	 * When no ad is ready, this only starts a load and shows nothing now. Unlike the text screen,
	 * it does not continue to another screen.
	 */
	final void showInterstitial() {
		
	// Show the ad if it's ready, otherwise load it.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	/**
	 * Relies on onCreate having created interstitialAd. A ready ad is left in place instead of
	 * being reloaded.
	 */
	final void loadInterstitial() {
		
	// Load a new ad unless one is already loaded.
		if (!interstitialAd.isLoaded()) {
			
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}
	}
	
	
	/**
	 * Full-screen dialog with a transparent background that touches outside cannot dismiss.
	 * "Later" only closes it. "Allow" closes it, clears AppConfig.bitmap1 and asks for the
	 * permission again, so repeated denials bring this dialog back through
	 * onRequestPermissionsResult.
	 */
	private void showPermissionDialog() 
	{
		final Dialog permissionDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		permissionDialog.setContentView(R.layout.lockscreen_permission);
		permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		permissionDialog.setCanceledOnTouchOutside(false);
		
		Button btnLater = (Button) permissionDialog.findViewById(R.id.btn_later);
		Button btnAllow = (Button) permissionDialog.findViewById(R.id.btn_letdothis);
		
		btnLater.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				permissionDialog.dismiss();
			}
		});
		
		btnAllow.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				permissionDialog.dismiss();
				AppConfig.bitmap1 = null;
				checkStoragePermission();
			}
		});
		
		permissionDialog.show();

	}
	
	
	
	 /**
	  * Stretches to exactly newWidth × newHeight using separate x and y factors: 200×100 to
	  * 100×100 gives 0.5 and 1.0. The input bitmap is recycled, so callers must not use it
	  * afterwards.
	  */
	 public Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) 
	 {
		 
	        int width = bitmap.getWidth();
	        int height = bitmap.getHeight();
	        float scaleWidth = ((float) newWidth) / width;	
			float scaleHeight = ((float) newHeight) / height;	
			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);	
	        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
	        bitmap.recycle();
	        
	        return scaledBitmap;
	 }
	
	 /**
	  * Builds a new full-screen, non-cancelable dialog on each call and shows AppConfig.bitmap1,
	  * which must already hold the decoded image. The done button gets SaveBitmapListener together
	  * with the dialog's main layout.
	  */
	 public void showCropDialog()
	 	{
	 		cropDialog = new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
	 		cropDialog.setCancelable(false);
		    cropDialog.setCanceledOnTouchOutside(false);
	 		cropDialog.setContentView(R.layout.crop_2);
		    
	 		RelativeLayout rel= (RelativeLayout)cropDialog.findViewById(R.id.mainREL1);
	 		Button doneButton=(Button)cropDialog.findViewById(R.id.btn_done456);
	 		
	 		// The previous dialog's banner is destroyed before the field is pointed at the new
	 		// one, so the lifecycle methods only handle the current banner.
	 		if (cropBannerView != null) {
	 			cropBannerView.destroy();
	 		}
	 		cropBannerView = (AdView) cropDialog.findViewById(R.id.banner);
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
			cropBannerView.loadAd(adRequest);
			
	 		ImageView masking=(ImageView)cropDialog.findViewById(R.id.masking2);
	 		// The image view takes a multi-touch listener so gestures on it are handled while
	 		// cropping.
	 		masking.setOnTouchListener(new com.thuytrinh.android.collageviews.MultiTouchListener());
	 		masking.setImageBitmap(AppConfig.bitmap1);
	 		doneButton.setOnClickListener(new SaveBitmapListener(this,rel));
	 		cropDialog.show();
	 	}
	
	 
	/**
	 * Mask and corner resource ids are read from preferences, defaulting to trasperent_shape_2 and
	 * corner_2. A null bitmap falls back to the transepernt1 drawable.
	 */
	public void applyMask(ImageView view, Bitmap bitmap) 
	{
		
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.transepernt1);
		}
		
		prefs = getApplicationContext().getSharedPreferences("laxmi_apps", Context.MODE_PRIVATE);
		
		maskResId=prefs.getInt("maskingphotofill", R.drawable.trasperent_shape_2);
		cornerResId=prefs.getInt("photomaskjdf", R.drawable.corner_2);
		
		Bitmap mask = BitmapFactory.decodeResource(getResources(), maskResId);
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, mask.getWidth(), mask.getHeight(), false);
		Bitmap output = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
		
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The photo is drawn first and the mask is drawn over it with DST_IN. This keeps the
		// photo's pixels scaled by the mask's alpha, so opaque mask areas show the photo and
		// transparent ones become clear.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		

		canvas.drawBitmap(scaled, 0, 0, null);
		canvas.drawBitmap(mask, 0, 0, paint);
		paint.setXfermode(null);
		view.setImageBitmap(output);
		// FIT_XY stretches the mask-sized result to fill the view, with the corner drawable behind
		// it as the background.
		view.setScaleType(ScaleType.FIT_XY);
		view.setBackgroundResource(cornerResId);
	}
	
	/**
	 * Returns true below Android M or when read access is already granted. Otherwise it requests
	 * access with code 1 and returns false, and the user's answer arrives later in
	 * onRequestPermissionsResult.
	 */
	@SuppressLint("NewApi")
	public boolean checkStoragePermission() 
	{
		boolean granted = true;
		if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
		{
			if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) 
			{
				// Permission is not granted
				
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},1);
				
				granted = false;
			}
		}
		
		return  granted;
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	
	{
		// Only RESULT_OK results are handled. A cancelled pick does nothing, and the superclass
		// call is also skipped then.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				// Copies the picked content into tempFile, so both the pick and code 2 decode from
				// the same path.
				try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
						FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
					copyStream(inputStream, fileOutputStream);
					fileOutputStream.close();
					inputStream.close();
					
					
					AppConfig.bitmap1=decodeBitmap(tempFile.getPath());
					
					
					if(AppConfig.bitmap1 != null)
					{
						showCropDialog();
					}
					else 
					{
						Toast.makeText(Set_Photo.this, "Somthing wrong", Toast.LENGTH_LONG).show();
					}
					
				} catch (Exception e) {
					// Any exception lands here, including a null result intent or an unwritable
					// tempFile, and shows the same toast as a failed decode.
					Toast.makeText(Set_Photo.this, "Somthing wrong", Toast.LENGTH_LONG).show();
				}
				break;
			case 2:
				// Code 2 expects the image to be in tempFile already and decodes it directly, with
				// no copy step.
				AppConfig.bitmap1=decodeBitmap(tempFile.getPath());
				if(AppConfig.bitmap1 != null)
				{
					showCropDialog();
				}
				else 
				{
					Toast.makeText(Set_Photo.this, "Somthing wrong", Toast.LENGTH_LONG).show();
				}
				break;
			case 3:
				Bitmap croppedImage = BitmapFactory.decodeFile(tempFile.getPath());
				break;
			}

			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lockscreen_photo);
		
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
			
			@Override
			public void onAdClosed() 
			{
				loadInterstitial();
			}
		});

		loadInterstitial();
		
		if (AppConfig.isNetworkConnected(getApplicationContext())) 
		{
			bannerView = (AdView) findViewById(R.id.banner);
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
			bannerView.loadAd(adRequest);
		} 
		else 
		{
			bannerView = (AdView) findViewById(R.id.banner);
			bannerView.setVisibility(View.GONE);
		}
		
		display = getWindowManager().getDefaultDisplay();
		
		screenSize = new Point();
		
		display.getSize(screenSize);
		
		// Stores the display size in AppConfig, where Set_Edit_text and Set_Tune read thumbHeight
		// to size their native ads.
		AppConfig.thumbWidth=screenSize.x;
		AppConfig.thumbHeight=screenSize.y;
		
		prefs = getApplicationContext().getSharedPreferences("laxmi_apps", Context.MODE_PRIVATE);
		
		contentResolver = getContentResolver();
		// Falls back to the private files directory whenever external storage is not in the
		// "mounted" state.
		if ("mounted".equals(Environment.getExternalStorageState())) {
			tempFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
		} else {
			tempFile = new File(getFilesDir(), "temp_photo.jpg");
		}
		
		
		maskStrategy = new AppMainActivity();
		// Chooses AppHelper on API 8 and above and AppMainActivity below it. The assignment just
		// before is overwritten either way.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
			maskStrategy = new AppHelper();
		} else {
			maskStrategy = new AppMainActivity();
		}
		
		bindViews();
		// Each slot reads its stored string under a key from bitmap1 to bitmap0, with "1" as the
		// default, decodes it with AppConfig.decodeBitmap and masks it. A null decode shows the
		// transparent fallback.
		prefValue=prefs.getString("bitmap1", "1").toString();
		applyMask(numberView1, AppConfig.decodeBitmap(prefValue));
		prefValue=prefs.getString("bitmap2", "1").toString();
		applyMask(numberView2, AppConfig.decodeBitmap(prefValue));
		prefValue=prefs.getString("bitmap3", "1").toString();
		applyMask(numberView3, AppConfig.decodeBitmap(prefValue));
		prefValue=prefs.getString("bitmap4", "1").toString();
		applyMask(numberView4, AppConfig.decodeBitmap(prefValue));
		prefValue=prefs.getString("bitmap5", "1").toString();
		applyMask(numberView5, AppConfig.decodeBitmap(prefValue));
		prefValue=prefs.getString("bitmap6", "1").toString();
		applyMask(numberView6, AppConfig.decodeBitmap(prefValue));
		prefValue=prefs.getString("bitmap7", "1").toString();
		applyMask(numberView7, AppConfig.decodeBitmap(prefValue));
		prefValue=prefs.getString("bitmap8", "1").toString();
		applyMask(numberView8, AppConfig.decodeBitmap(prefValue));
		prefValue=prefs.getString("bitmap9", "1").toString();
		applyMask(numberView9, AppConfig.decodeBitmap(prefValue));
		prefValue=prefs.getString("bitmap0", "1").toString();
		applyMask(numberView0, AppConfig.decodeBitmap(prefValue));
		
		
		
		// Each of the eight shape views and ten number views gets its own listener class built
		// with this activity. The reset layout gets ResetSlotsListener.
		shapeView1.setOnClickListener(new ThemeOneListener(this));
		shapeView2.setOnClickListener(new ThemeTwoListener(this));
		shapeView3.setOnClickListener(new ThemeThreeListener(this));
		shapeView4.setOnClickListener(new ThemeFourListener(this));
		shapeView5.setOnClickListener(new ThemeFiveListener(this));
		shapeView6.setOnClickListener(new ThemeSixListener(this));
		shapeView7.setOnClickListener(new ThemeSevenListener(this));
		shapeView8.setOnClickListener(new ThemeEightListener(this));
		
		numberView1.setOnClickListener(new SlotOneClickListener(this));
		numberView2.setOnClickListener(new SlotTwoClickListener(this));
		numberView3.setOnClickListener(new SlotThreeClickListener(this));
		numberView4.setOnClickListener(new SlotFourClickListener(this));
		numberView5.setOnClickListener(new SlotFiveClickListener(this));
		numberView6.setOnClickListener(new SlotSixClickListener(this));
		numberView7.setOnClickListener(new SlotSevenClickListener(this));
		numberView8.setOnClickListener(new SlotEightClickListener(this));
		numberView9.setOnClickListener(new SlotNineClickListener(this));
		numberView0.setOnClickListener(new SlotZeroClickListener(this));
		resetLayout.setOnClickListener(new ResetSlotsListener(this));
	}

	@Override
	public void onDestroy() {
		// Both banners are released here, since the crop dialog's banner can outlive the dialog
		// itself.
		if (bannerView != null) {
			bannerView.destroy();
		}
		
		if (cropBannerView != null) {
			cropBannerView.destroy();
		}
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		if (bannerView != null) {
			bannerView.pause();
		}
		
		if (cropBannerView != null) {
			cropBannerView.pause();
		}
		// Pauses both banners before setting the exit animation.
		overridePendingTransition(R.anim.anim2, android.R.anim.fade_out);
		super.onPause();
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	    // Reads only the first result; an empty grantResults array, from a cancelled request, is skipped.
	    if(grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED)
	    {
	    	showPermissionDialog();
	    }
	    
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (bannerView != null) {
			bannerView.resume();
		}
		
		if (cropBannerView != null) {
			cropBannerView.resume();
		}
		
	}



}
