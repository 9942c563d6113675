/*
 * Lets the user pick the lock-screen background, either one of nine bundled drawables or a photo
 * from the gallery. Tapping a preset saves its drawable id and an index from 1 to 9 in the
 * "laxmi_apps" preferences. Only the first preset tap in each activity instance tries to show an
 * interstitial ad. Tapping the picker checks read-storage permission and then opens the gallery.
 * The result is copied into tempPhotoFile, decoded at reduced size into the shared
 * LockApp.backgroundBitmap, and shown in a crop dialog whose Done and Rotate buttons are handled
 * by ChangeBackgroundListener and RotateBitmapClickListener.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import photo.lockscreen1.star.Butterfly13;

public class Set_lock_BG extends Activity implements View.OnClickListener {
	private RelativeLayout pickLayout, wallpaperLayout1, wallpaperLayout2,
			wallpaperLayout3, wallpaperLayout4, wallpaperLayout5,
			wallpaperLayout6, wallpaperLayout7, wallpaperLayout8,
			wallpaperLayout9;

	private BaseLock helper = null;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Copy target for the picked image and the file loadScaledBitmap reads back. onCreate puts it
	 * on external storage when that is mounted, and in app-private files otherwise.
	 */
	private File tempPhotoFile;
	private ContentResolver contentResolver;

	// Admob
	private NativeExpressAdView nativeAdView;
	private InterstitialAd interstitialAd;
	/**
	 * Target in pixels for the longer side of a decoded photo. Sampling only divides by powers of
	 * two, so the result can end up somewhat above or below this value.
	 */
	final int maxBitmapSize = 1024;

	/**
	 * Cleared by the first preset tap, so later preset taps skip showAd.
	 */
	boolean firstChange = true;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(android.R.anim.fade_in, R.anim.anim2);
		setContentView(R.layout.lock_bg);

		
		interstitialAd = new InterstitialAd(Set_lock_BG.this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		// Each close starts a new load, so a later showAd can find a loaded ad.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				loadInterstitialAd();
			}
		});
		loadInterstitialAd();
// Both branches build and load the same native ad. When offline, the container height is forced to
// zero so the ad takes no space.
if (AppConfig.isNetworkConnected(getApplicationContext())) {
			
			RelativeLayout adContainer = (RelativeLayout)findViewById(R.id.adView);
			nativeAdView = new NativeExpressAdView(Set_lock_BG.this);
			AdSize adSize = new AdSize(
					// This is the ad's width, in dp units.
					AdSize.FULL_WIDTH,
					(int)(AppConfig.thumbHeight / (2.5 * AppConfig.density)));
			nativeAdView.setAdSize(adSize);
			nativeAdView.setAdUnitId(getResources().getString(R.string.ad_unit_id_Native_samll));
			AdRequest.Builder adBuilder = new AdRequest.Builder();
			adBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
			adContainer.addView(nativeAdView);
			nativeAdView.loadAd(adBuilder.build());
		} else {

			
			RelativeLayout adContainer = (RelativeLayout)findViewById(R.id.adView);
			nativeAdView = new NativeExpressAdView(Set_lock_BG.this);
			AdSize adSize = new AdSize(
					// This is the ad's width, in dp units.
					AdSize.FULL_WIDTH,
					(int)(AppConfig.thumbHeight / (2.5 * AppConfig.density)));
			nativeAdView.setAdSize(adSize);
			nativeAdView.setAdUnitId(getResources().getString(R.string.ad_unit_id_Native_samll));
			AdRequest.Builder adBuilder = new AdRequest.Builder();
			adBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
			adContainer.addView(nativeAdView);
			nativeAdView.loadAd(adBuilder.build());
			adContainer.getLayoutParams().height = 0;
		}

		contentResolver = getContentResolver();
		// "mounted" is the value of Environment.MEDIA_MOUNTED.
		if ("mounted".equals(Environment.getExternalStorageState())) {
			tempPhotoFile = new File(Environment.getExternalStorageDirectory(),
					"temp_photo.jpg");
		} else {
			tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
		}

		helper = new DefaultLock();
		// The DefaultLock assigned just above is replaced here: API 8 and up gets a DefaultScreen.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			helper = new DefaultScreen();
		} else {
			helper = new DefaultLock();
		}

		// This is the same "laxmi_apps" file that Settings2 opens.
		prefs = getSharedPreferences("laxmi_apps", MODE_PRIVATE);
		prefsEditor = prefs.edit();

		pickLayout = (RelativeLayout) findViewById(R.id.rels1);
		wallpaperLayout1 = (RelativeLayout) findViewById(R.id.rels2);
		wallpaperLayout2 = (RelativeLayout) findViewById(R.id.rels3);
		wallpaperLayout3 = (RelativeLayout) findViewById(R.id.rels4);
		wallpaperLayout4 = (RelativeLayout) findViewById(R.id.rels5);
		wallpaperLayout5 = (RelativeLayout) findViewById(R.id.rels6);
		wallpaperLayout6 = (RelativeLayout) findViewById(R.id.rels7);
		wallpaperLayout7 = (RelativeLayout) findViewById(R.id.rels8);
		wallpaperLayout8 = (RelativeLayout) findViewById(R.id.rels9);
		wallpaperLayout9 = (RelativeLayout) findViewById(R.id.rels10);

		// All ten rows share onClick, which dispatches on the view id.
		pickLayout.setOnClickListener(this);
		wallpaperLayout1.setOnClickListener(this);
		wallpaperLayout2.setOnClickListener(this);
		wallpaperLayout3.setOnClickListener(this);
		wallpaperLayout4.setOnClickListener(this);
		wallpaperLayout5.setOnClickListener(this);
		wallpaperLayout6.setOnClickListener(this);
		wallpaperLayout7.setOnClickListener(this);
		wallpaperLayout8.setOnClickListener(this);
		wallpaperLayout9.setOnClickListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	
	/**
	 * Renders a view into a new ARGB_8888 bitmap. A view not yet measured (height <= 0) is
	 * measured at its natural size and laid out at the origin first, because a zero-sized bitmap
	 * cannot be created.
	 */
	public static Bitmap viewToBitmap(View view) {
		Bitmap bitmap;

		if (view.getMeasuredHeight() <= 0) {
			view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
					view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(bitmap);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(c);
		} else {
			bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(bitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(),
					view.getBottom());
			view.draw(c);
		}

		return bitmap;
	}

	 

	/**
	 * Decodes the file in two passes. A bounds-only pass reads the dimensions, then a second pass
	 * decodes with an inSampleSize chosen from them. Returns null when the file cannot be opened
	 * or read.
	 */
	private Bitmap loadScaledBitmap(String path) {
		Uri uri = uriFromPath(path);
		try {
			InputStream in = contentResolver.openInputStream(uri);

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(in, null, options);
			in.close();

			// power-of-two sample size that brings the longer side near maxBitmapSize
			int scale = 1;
			if (options.outHeight > maxBitmapSize
					|| options.outWidth > maxBitmapSize) {
				// Rounds log2(longer side / 1024) to the nearest integer. For example, 3000x2000
				// gives log2(2.93) ≈ 1.55, which rounds to 2, so scale is 4 and the decode is
				// about 750x500. Images no larger than 1024 on both sides keep scale 1.
				scale = (int) Math.pow(
						2,
						(int) Math.round(Math.log(maxBitmapSize
								/ (double) Math.max(options.outHeight,
										options.outWidth))
								/ Math.log(0.5)));
			}

			BitmapFactory.Options options2 = new BitmapFactory.Options();
			options2.inSampleSize = scale;

			in = contentResolver.openInputStream(uri);
			// A second stream is opened before this, because the bounds pass consumed and closed
			// the first one.
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options2);
			in.close();
			return bitmap;
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		}

		return null;
	}

	/**
	 * Copies in 1 KB chunks until read returns -1. Neither stream is flushed or closed here; the
	 * caller owns both.
	 */
	public static void copyStream(InputStream input, OutputStream output)
			throws IOException {
		byte[] buffer = new byte[1024];
		int bytesRead;
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	}

	private Uri uriFromPath(final String path) {
		return Uri.fromFile(new File(path));
	}

	private void openGalleryPicker() {
		final Intent contentIntent = new Intent(Intent.ACTION_PICK);
		contentIntent.setType("image/*");

		// Request code 1 selects the gallery branch in onActivityResult.
		startActivityForResult(contentIntent, 1);
	}

	/**
	 * Full-screen dialog explaining the storage permission. "Later" only dismisses it. The grant
	 * button requests READ_EXTERNAL_STORAGE again with code 1, so a further denial reaches
	 * onRequestPermissionsResult and shows this dialog once more.
	 */
	private void showPermissionDialog() {

		final Dialog dialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.lockscreen_permission);

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);

		Button btnLater = (Button) dialog.findViewById(R.id.btn_later);
		Button btnGrant = (Button) dialog.findViewById(R.id.btn_letdothis);
		btnLater.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		btnGrant.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityCompat.requestPermissions(Set_lock_BG.this,
						new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
						1);
				dialog.dismiss();

			}
		});

		dialog.show();
	}

	private void showAd() {
		// A tap only shows an ad that is already loaded. Otherwise it starts a load, and that tap
		// shows nothing.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitialAd();
		}
	}

	// Request new interstitial ad
	final void loadInterstitialAd() {
		// No new request is made while a loaded ad is still waiting, so repeated calls do not
		// replace it.
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}
	}

	/**
	 * Shows LockApp.backgroundBitmap in a Butterfly13 view, so the caller must set that bitmap
	 * first. Done passes the sized box and the dialog to ChangeBackgroundListener, and Rotate
	 * passes the view to RotateBitmapClickListener.
	 */
	@SuppressLint("NewApi") public void showCropDialog() {
		final Dialog dialog = new Dialog(Set_lock_BG.this,
				R.style.FullHeightDialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.crop_3);
		final RelativeLayout rPicker = (RelativeLayout) dialog
				.findViewById(R.id.mainREl);
		Butterfly13 touchView = (Butterfly13) dialog.findViewById(R.id.touchVIEW);
		
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int widths = size.x;
		int height = size.y;
		
		// The box is half the display in pixels; a 1080x1920 screen gives a 540x960 box.
		rPicker.getLayoutParams().width = widths/2;
		rPicker.getLayoutParams().height = height/2;
		
		touchView.setImageBitmap(LockApp.backgroundBitmap);
		
		// The callback handed to the view has an empty body.
		Butterfly13.Callback func = new Butterfly13.Callback(){

			@Override
			public void MyFun() {
			}
			
			
		};
		touchView.setCallback(func);
		Button btnDone1 = (Button) dialog.findViewById(R.id.btn_done123);
		btnDone1.setOnClickListener(new ChangeBackgroundListener(this, rPicker, dialog));

		Button btnRotate = (Button) dialog.findViewById(R.id.btn_rotate123);
		btnRotate.setOnClickListener(new RotateBitmapClickListener(this, touchView));

		dialog.show();
	}

	@SuppressLint("NewApi")
	public boolean checkStoragePermission() {
		boolean flag = true;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(Set_lock_BG.this,
						new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
						1);

				flag = false;
			}
		}
		return flag;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled, and super is called only in that case.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1: {
				
					// Code 1 copies the picked content into tempPhotoFile before decoding.
					// Try-with-resources also closes both streams, and any failure, including null
					// data, ends in the toast.
					try (InputStream in = getContentResolver().openInputStream(
								data.getData());
							FileOutputStream f = new FileOutputStream(tempPhotoFile)) {
						copyStream(in, f);
						f.close();
						in.close();
						LockApp.backgroundBitmap = loadScaledBitmap(tempPhotoFile
								.getPath());
						// loadScaledBitmap returns null on read failure, and the decode yields
						// null for data it cannot read; both cases show the toast instead of the
						// crop dialog.
						if (LockApp.backgroundBitmap != null) {
							showCropDialog();
						} else {
							Toast.makeText(Set_lock_BG.this, "Somthing wrong",
									Toast.LENGTH_LONG).show();
						}
					} catch (Exception e) {
						Toast.makeText(Set_lock_BG.this, "Somthing wrong",
								Toast.LENGTH_LONG).show();
					}
				
			}
				break;
			case 2: {

				
					
					// Code 2 decodes whatever tempPhotoFile already holds, with no copy step.
					LockApp.backgroundBitmap = loadScaledBitmap(tempPhotoFile
							.getPath());
					if (LockApp.backgroundBitmap != null) {
						showCropDialog();
					} else {
						Toast.makeText(Set_lock_BG.this, "Somthing wrong",
								Toast.LENGTH_LONG).show();
					}
				
			}
				break;

			case 3: {
				BitmapFactory.decodeFile(tempPhotoFile.getPath());

			}
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		// rels1 is the photo picker. rels2 to rels10 map to zz_1 to zz_9 and index 1 to 9; for
		// example, rels4 stores zz_3 and 3. commit writes synchronously before the toast appears.
		if (v.getId() == R.id.rels1) {
			if(checkStoragePermission())
			openGalleryPicker();
		} else if (v.getId() == R.id.rels2) {
			prefsEditor.putInt("backroundsdf", R.drawable.zz_1);
			prefsEditor.putInt("wallpaperindex", 1);
			prefsEditor.commit();
			Toast.makeText(this,
					"Change Background Successfully !!", Toast.LENGTH_LONG)
					.show();
			if (firstChange) {
				firstChange = false;
				showAd();
			}

		} else if (v.getId() == R.id.rels3) {
			prefsEditor.putInt("backroundsdf", R.drawable.zz_2);
			prefsEditor.putInt("wallpaperindex", 2);
			prefsEditor.commit();
			Toast.makeText(this,
					"Change Background Successfully !!", Toast.LENGTH_LONG)
					.show();
			if (firstChange) {
				firstChange = false;
				showAd();
			}
		} else if (v.getId() == R.id.rels4) {
			prefsEditor.putInt("backroundsdf", R.drawable.zz_3);
			prefsEditor.putInt("wallpaperindex", 3);
			prefsEditor.commit();
			Toast.makeText(this,
					"Change Background Successfully !!", Toast.LENGTH_LONG)
					.show();
			if (firstChange) {
				firstChange = false;
				showAd();
			}
		} else if (v.getId() == R.id.rels5) {
			prefsEditor.putInt("backroundsdf", R.drawable.zz_4);
			prefsEditor.putInt("wallpaperindex", 4);
			prefsEditor.commit();
			Toast.makeText(this,
					"Change Background Successfully !!", Toast.LENGTH_LONG)
					.show();
			if (firstChange) {
				firstChange = false;
				showAd();
			}
		} else if (v.getId() == R.id.rels6) {
			prefsEditor.putInt("backroundsdf", R.drawable.zz_5);
			prefsEditor.putInt("wallpaperindex", 5);
			prefsEditor.commit();
			Toast.makeText(this,
					"Change Background Successfully !!", Toast.LENGTH_LONG)
					.show();
			if (firstChange) {
				firstChange = false;
				showAd();
			}
		} else if (v.getId() == R.id.rels7) {
			prefsEditor.putInt("backroundsdf", R.drawable.zz_6);
			prefsEditor.putInt("wallpaperindex", 6);
			prefsEditor.commit();
			Toast.makeText(this,
					"Change Background Successfully !!", Toast.LENGTH_LONG)
					.show();
			if (firstChange) {
				firstChange = false;
				showAd();
			}
		} else if (v.getId() == R.id.rels8) {
			prefsEditor.putInt("backroundsdf", R.drawable.zz_7);
			prefsEditor.putInt("wallpaperindex", 7);
			prefsEditor.commit();
			Toast.makeText(this,
					"Change Background Successfully !!", Toast.LENGTH_LONG)
					.show();
			if (firstChange) {
				firstChange = false;
				showAd();
			}
		} else if (v.getId() == R.id.rels9) {
			prefsEditor.putInt("backroundsdf", R.drawable.zz_8);
			prefsEditor.putInt("wallpaperindex", 8);
			prefsEditor.commit();
			Toast.makeText(this,
					"Change Background Successfully !!", Toast.LENGTH_LONG)
					.show();
			if (firstChange) {
				firstChange = false;
				showAd();
			}
		} else if (v.getId() == R.id.rels10) {
			prefsEditor.putInt("backroundsdf", R.drawable.zz_9);
			prefsEditor.putInt("wallpaperindex", 9);
			prefsEditor.commit();
			Toast.makeText(this,
					"Change Background Successfully !!", Toast.LENGTH_LONG)
					.show();
			if (firstChange) {
				firstChange = false;
				showAd();
			}

		}
	}

	@Override
	public void onPause() {
		overridePendingTransition(R.anim.anim2, android.R.anim.fade_out);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	@SuppressLint("NewApi") @Override
	public void onRequestPermissionsResult(int requestCode, String permissions[],
			int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// A dialog appears only when the result is non-empty and the first permission was denied.
		// A grant does nothing further, so the user taps the picker again. The request code is not
		// checked.
		if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
			showPermissionDialog();
		}
	}
}
