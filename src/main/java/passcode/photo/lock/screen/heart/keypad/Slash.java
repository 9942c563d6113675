/*
 * Runs a fullscreen start screen that records display metrics into AppConfig, preloads an
 * interstitial ad and, when a network connection exists, shows a grid of other apps whose loading
 * starts with AppListLoader. Three image buttons hand off to separate click listener classes, and
 * the back key either opens the Ads activity or asks before exiting. Below API 23 it also creates
 * a folder named after the app on external storage and copies the bundled photosuit assets into
 * it. The interstitialAd, appName and directoryPath fields are set in onCreate and must hold their
 * values before the helpers that read them run.
 */
package passcode.photo.lock.screen.heart.keypad;

import ad.my.network.AdApps;
import ad.my.network.Ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Slash extends Activity {
    /**
     * Created in onCreate before the first load, so loadInterstitial can use it without a null
     * check after that point.
     */
    private InterstitialAd interstitialAd;
    private ImageView startButton;
    private ImageView rateButton;
    private ImageView moreAppsButton;
    GridView gridView;
    private String appName = "";
    /**
     * Empty until onCreate sets it to the external storage root plus "/" plus the app name, which
     * createStorageDirectory then uses.
     */
    String directoryPath = "";
    AppGridAdapter gridAdapter;
    TextView moreAppsTitle;
    TextView noConnectionText;
    DisplayImageOptions imageOptions;

    // Copies every file from assets/photosuit into the app's folder on external storage.
    private void copyAssets() {
        String[] files = null;
        AssetManager assets = getAssets();
        try {
            files = assets.list("photosuit");
        } catch (IOException e) {
            Log.e("tag", e.getMessage());
        }
        for (String fileName : files) {
            System.out.println("File name => " + fileName);
            // Each asset is written to external storage under the app-name folder; appName must
            // already be set, as onCreate assigns it before calling this, and that folder must
            // exist because FileOutputStream does not create missing parent directories.
            try (InputStream open = assets.open("photosuit" + "/" + fileName);
                    OutputStream fileOutputStream = new FileOutputStream(Environment.getExternalStorageDirectory().toString() + "/" + this.appName + "/" + fileName)) {
                copyStream(open, fileOutputStream);
                // The streams are closed here, and also when a copy fails partway; the loop then
                // moves on to the next file.
                open.close();
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                Log.e("tag", e.getMessage());
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; a 2500-byte file, for example, is written
     * as 1024, 1024 and 452 bytes. Neither stream is closed here, so the caller keeps ownership of
     * both.
     */
    private void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int read = inputStream.read(buffer);
            if (read != -1) {
                outputStream.write(buffer, 0, read);
            } else {
                return;
            }
        }
    }

    /**
     * Shown from onRequestPermissionsResult when the first permission result is a denial. Touching
     * outside does not dismiss it, so the user has to press one of its two buttons, and both
     * listeners receive the dialog so they can act on it.
     */
    private void showPermissionDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.lockscreen_permission);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        Button button = (Button) dialog.findViewById(R.id.btn_later);
        ((Button) dialog.findViewById(R.id.btn_letdothis)).setOnClickListener(new PermissionGrantClickListener(this, dialog));
        button.setOnClickListener(new DismissDialogOnClickListener(this, dialog));
        dialog.show();
    }

    /**
     * When no ad is ready yet, this only starts a load, so that call shows nothing and a later
     * call is needed to display the ad.
     */
    final void showInterstitial() {
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    /**
     * Requires interstitialAd to be non-null; a new request is sent only when no ad is already
     * loaded, so an ad waiting to be shown is not replaced.
     */
    final void loadInterstitial() {
        if (!this.interstitialAd.isLoaded()) {
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @SuppressLint({"NewApi"})
    public boolean checkPhoneStatePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_PHONE_STATE"}, 1);
        return false;
    }

    /**
     * Does nothing if directoryPath already names a directory; mkdirs also creates any missing
     * parent folders, and a false result is only printed, not reported to the caller.
     */
    public void createStorageDirectory() {
        File file = new File(this.directoryPath);
        if (file.exists() && file.isDirectory()) {
            System.out.println("Directory exist");
            return;
        }
        try {
            if (file.mkdirs()) {
                System.out.println("Directory created");
            } else {
                System.out.println("Directory is not created");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the grid again and gives it a new adapter each time, so calling this again rebuilds
     * the grid from the current list.
     */
    final void setupGrid() {
        try {
            this.gridView = (GridView) findViewById(R.id.slash_grid);
            // The grid reads AdApps.links as it is at this moment; any exception leaves the
            // grid unchanged.
            this.gridAdapter = new AppGridAdapter(this, AdApps.links);
            this.gridView.setAdapter(this.gridAdapter);
        } catch (Exception e) {
        }
    }

    @Override
    @SuppressLint({"NewApi"})
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 123) {
            Settings.canDrawOverlays(this);
        }
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onBackPressed() {
        try {
            if (AppConfig.isNetworkConnected(getApplicationContext())) {
                Intent intent = new Intent(this, Ads.class);
                // The second flag is added to the first.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Are you sure want to Exit ?");
                builder.setCancelable(true);
                builder.setPositiveButton("Yes", new FinishAppClickListener(this));
                builder.setNegativeButton("No", new CancelDialogClickListener(this));
                builder.create().show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    @SuppressLint({"NewApi"})
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.slash);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        // The screen size is stored in AppConfig statics for other classes to read, and the
        // thumbnail size is set to the full screen size.
        AppConfig.screenWidth = point.x;
        AppConfig.screenHeight = point.y;
        AppConfig.thumbWidth = point.x;
        AppConfig.thumbHeight = point.y;
        AppConfig.density = getResources().getDisplayMetrics().density;
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        this.interstitialAd.setAdListener(new SlashAdCloseListener(this));
        // Loading starts here so that an ad may already be ready when showInterstitial is first
        // called.
        loadInterstitial();
        this.moreAppsTitle = (TextView) findViewById(R.id.moreappsby123);
        this.noConnectionText = (TextView) findViewById(R.id.moreappsby456);
        try {
            if (AppConfig.isNetworkConnected(getApplicationContext())) {
                this.moreAppsTitle.setVisibility(View.VISIBLE);
                this.noConnectionText.setVisibility(View.GONE);
                this.gridView = (GridView) findViewById(R.id.slash_grid);
                this.moreAppsTitle.setText(R.string.Moreappby);
                this.gridView.setVisibility(View.VISIBLE);
                // permitAll turns off StrictMode's thread checks, so network or disk work on the
                // main thread is not flagged from here on.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                // Placeholders cover the loading, empty-URI and failure cases; images are cached
                // in memory and on disk, and RGB_565 stores each pixel in 2 bytes instead of 4.
                this.imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub).showImageForEmptyUri(R.drawable.ic_empty).showImageOnFail(R.drawable.ic_error).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
                new AppListLoader(this).execute(new String[0]);
            } else {
                this.noConnectionText.setVisibility(View.VISIBLE);
                this.moreAppsTitle.setVisibility(View.GONE);
                this.gridView = (GridView) findViewById(R.id.slash_grid);
                this.gridView.setVisibility(View.GONE);
                this.moreAppsTitle.setText("Please cheack your Data Connection !!!");
                Toast.makeText(getApplicationContext(), "Please Cheack Your Internet Connection !!!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
        // These three buttons are wired whether or not a network connection was found, and after
        // the try block, so an exception inside it does not stop them being set up.
        this.startButton = (ImageView) findViewById(R.id.startapps123);
        this.rateButton = (ImageView) findViewById(R.id.rateus123);
        this.moreAppsButton = (ImageView) findViewById(R.id.moreappss13);
        this.startButton.setOnClickListener(new SlashContinueClickListener(this));
        this.rateButton.setOnClickListener(new MarketOpenClickListener(this));
        this.moreAppsButton.setOnClickListener(new UrlOpenClickListener(this));
        this.appName = getResources().getString(R.string.app_name);
        this.directoryPath = Environment.getExternalStorageDirectory() + "/" + this.appName;
        // The folder is created before the copy because copyAssets writes into it; on API 23 and
        // above onCreate skips both steps.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            createStorageDirectory();
            copyAssets();
        }
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog();
        }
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
