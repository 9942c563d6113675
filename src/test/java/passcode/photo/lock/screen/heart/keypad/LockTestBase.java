package passcode.photo.lock.screen.heart.keypad;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.ServiceConnection;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the app's tests: Android starts the lock service that Uni_Loader binds,
 * plays the tunes, and lays out and runs the main thread.
 */
public abstract class LockTestBase {
    protected Application app;
    protected Lock_Services service;

    @Before
    public void startHost() {
        app = RuntimeEnvironment.getApplication();
        // The service is built directly, and each connection Uni_Loader opened is handed this
        // instance by hand.
        service = Robolectric.buildService(Lock_Services.class).create().get();
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            connection.onServiceConnected(new ComponentName(app, Lock_Services.class), service.onBind(null));
        }
        // Every media source reports a 100 ms duration and no preparation delay, so tunes prepare
        // and start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // State the app keeps in static fields lasts from one test to the next; a new process starts
        // without it.
        AppConfig.bitmap0 = AppConfig.bitmap2 = AppConfig.bitmap3 = AppConfig.bitmap4 = AppConfig.bitmap5 = null;
        AppConfig.bitmap6 = AppConfig.bitmap7 = AppConfig.bitmap8 = AppConfig.bitmap9 = AppConfig.bitmap10 = null;
        LockApp.confirmingPin = false;
        LockApp.soundEnabled = false;
        // Runs the work posted during setup before the test body starts.
        idle();
    }

    protected SharedPreferences prefs() {
        return app.getSharedPreferences("laxmi_apps", Context.MODE_PRIVATE);
    }

    protected static void idle() {
        // Advances the main looper 100 ms and runs every task due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The lock screen the service shows over everything, or null. */
    protected LockScreenView shownLock() {
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // Returns the first LockScreenView among the window manager's added views.
        for (View view : windowManager.getViews()) {
            if (view instanceof LockScreenView) {
                return (LockScreenView) view;
            }
        }
        return null;
    }
}
