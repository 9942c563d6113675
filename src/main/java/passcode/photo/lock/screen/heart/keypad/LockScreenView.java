/*
 * Builds the full-screen lock view. Construction masks ten stored Base64 photos into AppConfig
 * slots, inflates the layout and applies the saved background. It then shows signal and carrier,
 * registers BatteryReceiver and sets up a CustomViewPager whose page changes go to
 * PageChangeListener. Each attach re-reads sound and vibrate preferences into LockApp and restarts
 * the animation and the adapter's ticker; detach unregisters the battery receiver.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import photo.lockscreen1.star.Butterfly8;

public class LockScreenView extends FrameLayout {
    public static int lockStyle = 0;
    /**
     * PageChangeListener sets this to true when a page is selected while a passcode is active;
     * being static, it outlives any single view.
     */
    public static Boolean passcodeShown = Boolean.valueOf(false);
    /**
     * Static and reassigned by each new view's initViews, so it refers to the most recently built
     * pager.
     */
    public static CustomViewPager viewPager;
    LayoutInflater inflater;
    ImageView lockBgView;
    ImageView transparentBgView;
    int[] iconIds = new int[]{R.drawable.appicon, R.drawable.appicon};
    TextView carrierText;
    ImageView chargeIconView;
    private String bitmapKey = "1";
    TextView batteryText;
    Butterfly8 fireflyView;
    PasscodeAdapter pagerAdapter;
    MediaPlayer mediaPlayer;
    SharedPreferences prefs;
    int tuneIndex = 1;
    ImageView towerIconView;
    /**
     * Field initializers run before the constructor body, so this receiver exists by the time
     * initViews registers it.
     */
    private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);
    Context context;

    public LockScreenView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    // Cuts the image into the shape of the selected mask drawable.
    private Bitmap maskBitmap(Bitmap source) {
        Bitmap bitmap = source;
        // A null source, which is what AppConfig.decodeBitmap returns for unreadable data, is
        // replaced by the second_view drawable, so every slot gets an image.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.second_view);
        }
        SharedPreferences sharedPref = this.context.getSharedPreferences("laxmi_apps", Context.MODE_PRIVATE);
        // The mask comes from the maskingphotofill preference, with trasperent_shape_2 as the
        // default; the result always has the mask's size.
        int maskId = sharedPref.getInt("maskingphotofill", R.drawable.trasperent_shape_2);
        Bitmap bottomImage = BitmapFactory.decodeResource(getResources(), maskId);
        // The photo is stretched to the mask's exact size without keeping its aspect ratio: for a
        // 200 by 300 mask, a 400 by 400 photo becomes 200 by 300.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bottomImage.getWidth(), bottomImage.getHeight(), false);
        Bitmap result = Bitmap.createBitmap(bottomImage.getWidth(), bottomImage.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(result);
        Paint paint = new Paint(1);
        // DST_IN keeps the photo already on the canvas only where the mask is opaque, multiplying
        // the photo's alpha by the mask's. The photo must therefore be drawn first and the mask
        // second; paint flag 1 turns on anti-aliasing.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mCanvas.drawBitmap(scaledBitmap, 0.0f, 0.0f, null);
        mCanvas.drawBitmap(bottomImage, 0.0f, 0.0f, paint);
        paint.setXfermode(null);
        return result;
    }

    @SuppressLint({"NewApi"})
    private void initViews() {
        setNavVisibility(true);
        this.prefs = this.context.getSharedPreferences("laxmi_apps", Context.MODE_PRIVATE);
        // Preference bitmap1 fills AppConfig.bitmap2, bitmap2 fills bitmap3 and so on up to
        // bitmap9, which fills bitmap10, while bitmap0 fills bitmap0. A missing preference yields
        // "1", which goes through the same decode and masking path.
        this.bitmapKey = this.prefs.getString("bitmap1", "1").toString();
        AppConfig.bitmap2 = maskBitmap(AppConfig.decodeBitmap(this.bitmapKey));
        this.bitmapKey = this.prefs.getString("bitmap2", "1").toString();
        AppConfig.bitmap3 = maskBitmap(AppConfig.decodeBitmap(this.bitmapKey));
        this.bitmapKey = this.prefs.getString("bitmap3", "1").toString();
        AppConfig.bitmap4 = maskBitmap(AppConfig.decodeBitmap(this.bitmapKey));
        this.bitmapKey = this.prefs.getString("bitmap4", "1").toString();
        AppConfig.bitmap5 = maskBitmap(AppConfig.decodeBitmap(this.bitmapKey));
        this.bitmapKey = this.prefs.getString("bitmap5", "1").toString();
        AppConfig.bitmap6 = maskBitmap(AppConfig.decodeBitmap(this.bitmapKey));
        this.bitmapKey = this.prefs.getString("bitmap6", "1").toString();
        AppConfig.bitmap7 = maskBitmap(AppConfig.decodeBitmap(this.bitmapKey));
        this.bitmapKey = this.prefs.getString("bitmap7", "1").toString();
        AppConfig.bitmap8 = maskBitmap(AppConfig.decodeBitmap(this.bitmapKey));
        this.bitmapKey = this.prefs.getString("bitmap8", "1").toString();
        AppConfig.bitmap9 = maskBitmap(AppConfig.decodeBitmap(this.bitmapKey));
        this.bitmapKey = this.prefs.getString("bitmap9", "1").toString();
        AppConfig.bitmap10 = maskBitmap(AppConfig.decodeBitmap(this.bitmapKey));
        this.bitmapKey = this.prefs.getString("bitmap0", "1").toString();
        AppConfig.bitmap0 = maskBitmap(AppConfig.decodeBitmap(this.bitmapKey));
        // The layout must be attached to this view before refreshLayout runs, because
        // loadBackground looks up lock_bg1 and trasperentBG by id.
        View view = inflate(getContext(), R.layout.lockscreensliderview, this);
        refreshLayout();
        this.fireflyView = (Butterfly8) view.findViewById(R.id.firefly_view1);
        this.chargeIconView = (ImageView) view.findViewById(R.id.img_charjing);
        this.towerIconView = (ImageView) view.findViewById(R.id.img_tower);
        this.batteryText = (TextView) view.findViewById(R.id.text_charjing);
        this.carrierText = (TextView) view.findViewById(R.id.text_vodafone);
        if (SignalHelper.hasSignal(this.context)) {
            this.towerIconView.setVisibility(View.VISIBLE);
        } else {
            this.towerIconView.setVisibility(View.GONE);
        }
        TelephonyManager myTelephonyManager = (TelephonyManager) this.context.getSystemService("phone");
        String carrierName = myTelephonyManager.getNetworkOperatorName().toString();
        this.carrierText.setText(carrierName);
        // Registration comes after chargeIconView and batteryText are found, because
        // BatteryReceiver writes to them and the sticky battery broadcast arrives right after
        // registering.
        this.context.registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        this.inflater = (LayoutInflater) getContext().getSystemService("layout_inflater");
        this.pagerAdapter = new PasscodeAdapter(this.context, this.iconIds, this.inflater);
        viewPager = (CustomViewPager) view.findViewById(R.id.viewPager);
        viewPager.setAdapter(this.pagerAdapter);
        // The listener is attached only after the start page is set, so moving to page 1 here does
        // not fire onPageSelected or run the unlock step.
        viewPager.setCurrentItem(1);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }

    @SuppressLint({"NewApi"})
    private void loadBackground() {
        SharedPreferences sharedPref = this.context.getSharedPreferences("laxmi_apps", Context.MODE_PRIVATE);
        this.lockBgView = (ImageView) findViewById(R.id.lock_bg1);
        this.transparentBgView = (ImageView) findViewById(R.id.trasperentBG);
        // When backroundsdf holds 83, the image comes from the Base64 text under fromgallerysd,
        // and "hahaha" there means nothing is stored, so the background is left unchanged. Any
        // other value is used as a drawable resource id, with zz_1 as the default.
        if (sharedPref.getInt("backroundsdf", R.drawable.zz_1) == 83) {
            String imagePath = sharedPref.getString("fromgallerysd", "hahaha");
            if (!imagePath.equalsIgnoreCase("hahaha")) {
                LockApp.backgroundBitmap = LockApp.decodeBitmap(imagePath);
                this.lockBgView.setBackgroundDrawable(new BitmapDrawable(getResources(), LockApp.backgroundBitmap));
            }
        } else {
            this.lockBgView.setBackgroundResource(sharedPref.getInt("backroundsdf", R.drawable.zz_1));
        }
    }

    @SuppressLint({"NewApi"})
    public void refreshLayout() {
        LockScreenView lockScreenView = this;
        // Re-reads the wallpaper choice into the static lockStyle, then reapplies the background,
        // so it can be called again after preferences change.
        lockStyle = PrefsHelper.getWallpaper(lockScreenView.context);
        loadBackground();
    }

    @Override
    public void destroyDrawingCache() {
        try {
            // Teardown runs only once initViews has found the firefly view, and any exception is
            // swallowed so super.destroyDrawingCache still runs.
            if (this.fireflyView != null) {
                System.out.println("destroyDrawingCache");
                this.fireflyView = (Butterfly8) findViewById(R.id.firefly_view1);
                this.fireflyView.stopAnimation();
                LockApp.items.clear();
                this.pagerAdapter.stopTicker();
            }
        } catch (Exception e) {
        }
        super.destroyDrawingCache();
    }

    // Swallows power, volume, mute and home keys while the lock screen is shown.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Home usually never reaches a view.
        if (event.getKeyCode() == KeyEvent.KEYCODE_POWER || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_MUTE || event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
            // Returning true marks these keys as handled, so neither child views nor the window's
            // own handlers receive them.
            return true;
        }
        // Any other key goes on to the child views, such as the security answer's text field.
        return super.dispatchKeyEvent(event);
    }

    @Override
    @SuppressLint({"NewApi"})
    protected void onAttachedToWindow() {
        setNavVisibility(true);
        // Preferences are re-read on every attach, so sound and vibrate changes made while the
        // view was hidden apply to the next unlock.
        LockApp.soundEnabled = PrefsHelper.isTuneActive(this.context);
        LockApp.vibrateEnabled = PrefsHelper.isVibrateActive(this.context);
        try {
            if (this.fireflyView != null) {
                // Everything is stopped and LockApp.items is cleared before restarting, so each
                // attach starts the animation and the adapter's ticker from a cleared state.
                this.fireflyView.stopAnimation();
                LockApp.items.clear();
                this.pagerAdapter.stopTicker();
                this.fireflyView.startAnimation();
                this.pagerAdapter.startTicker();
                this.fireflyView.onSizeChanged(0, 0, 0, 0);
            }
        } catch (Exception e) {
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Each showing builds a new view, so the battery receiver it registered goes with it.
        this.context.unregisterReceiver(this.batteryReceiver);
        super.onDetachedFromWindow();
    }

    /**
     * Immersive sticky mode hides the status and navigation bars; an edge swipe shows them briefly
     * before they hide again. The layout flags place content as if the bars were absent, so it
     * does not shift.
     */
    @SuppressLint({"NewApi"})
    void setNavVisibility(boolean visible) {
        // The visible argument is ignored.
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
