/*
 * Service that owns the lock screen's overlay window and two broadcast receivers, one for
 * screen-off and one for phone state; each receiver is built with a reference to the service.
 * Binding returns a ServiceBinder wrapping the service, and the receivers stay registered from
 * onCreate to onDestroy. lockScreenView is the shared state: it is non-null exactly while the
 * overlay is attached, so a repeated show or hide does nothing.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.WindowManager;

/**
 * Keeps the lock running: shows the lock screen over everything when asked, and listens for the
 * screen going off and for calls while it runs.
 */
public class Lock_Services extends Service {
    private final ServiceBinder binder = new ServiceBinder(this);
    private ScreenOffReceiver screenOffReceiver;
    private PhoneStateReceiver phoneStateReceiver;
    private LockScreenView lockScreenView;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        screenOffReceiver = new ScreenOffReceiver(this);
        // Screen-off is registered in code because that broadcast is delivered only to receivers
        // registered at runtime.
        registerReceiver(screenOffReceiver, new IntentFilter("android.intent.action.SCREEN_OFF"));
        phoneStateReceiver = new PhoneStateReceiver(this);
        registerReceiver(phoneStateReceiver, new IntentFilter("android.intent.action.PHONE_STATE"));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOffReceiver);
        unregisterReceiver(phoneStateReceiver);
        // Removing the overlay here keeps the window from outliving the service.
        hideLockScreen();
        super.onDestroy();
    }

    public void enableLock() {
        showLockScreen();
    }

    public void disableLock() {
        hideLockScreen();
    }

    public void showLockScreen() {
        // Returning early means a second enable doesn't add a second window.
        if (lockScreenView != null) {
            return;
        }
        lockScreenView = new LockScreenView(this);
        // From Android O on, apps can draw over other apps only with TYPE_APPLICATION_OVERLAY;
        // older versions use the system error type instead.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                PixelFormat.TRANSLUCENT);
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(lockScreenView, params);
    }

    public void hideLockScreen() {
        if (lockScreenView == null) {
            return;
        }
        ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(lockScreenView);
        // Cleared so the next show inflates a new view that reads the current settings.
        lockScreenView = null;
    }
}
