/*
 * Drives the Settings2 screen under Robolectric: each test opens it with open(), clicks or taps
 * its views, then checks the shared preferences and the service starts, service stops and activity
 * starts that Robolectric's shadows record. ShadowSettings fixes the overlay permission before
 * opening, and that decides whether img_active turns the lock on at once or first asks the system
 * screen. The last test only reads the manifest.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends LockTestBase {
    /**
     * Clearing recorded starts before building means a startedService() right after open() sees
     * only what the screen itself started, so the first test can assert null there.
     */
    private Settings2 open() {
        shadowOf(app).clearStartedServices(); // Robolectric counts the app's bindService as a start
        Settings2 settings = Robolectric.buildActivity(Settings2.class).setup().get();
        idle();
        return settings;
    }

    /**
     * performClick runs the click listener directly, with no touch or layout, so it works at any
     * screen size; tap below needs the window laid out.
     */
    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** A finger's tap at the middle of the place where the view shows in the laid-out window. */
    private void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For a view placed at (0, 120) and sized 480 by 60, x is 0 + 240 = 240 and y is 120 + 30
        // = 150; the 2f keeps the halves as floats.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // Down and up share down time t and the same point, 50 ms apart, so the decor view routes
        // them as one tap to whatever view lies under that point.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private String startedService() {
        // Each call takes the next recorded start off Robolectric's queue, so two calls see two
        // different starts; null means none is left.
        Intent intent = shadowOf(app).getNextStartedService();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void withOverlayPermissionTheLockTurnsOnAndOffAgain() {
        ShadowSettings.setCanDrawOverlays(true);
        Settings2 settings = open();
        assertNull(startedService());
        click(settings, R.id.img_active);
        // On and off are two string values under the same key, "activelockss" and
        // "deactivelockss", not a boolean.
        assertEquals("activelockss", prefs().getString("activelockss", null));
        assertEquals(Lock_Services.class.getName(), startedService());

        click(settings, R.id.img_active);
        assertEquals("deactivelockss", prefs().getString("activelockss", null));
        assertEquals(Lock_Services.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void withoutOverlayPermissionTheSystemScreenIsAskedAndItsResultTurnsTheLockOn() {
        ShadowSettings.setCanDrawOverlays(false);
        Settings2 settings = open();
        click(settings, R.id.img_active);
        ShadowActivity.IntentForResult asked = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.intent.getAction());
        assertEquals(123, asked.requestCode);
        assertNull(prefs().getString("activelockss", null));
        assertNull(startedService());

        // The permission is granted before the result arrives, and the result itself is
        // RESULT_CANCELED, yet the lock turns on: the screen goes by the permission it finds at
        // that moment, not by the result code.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(settings).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertEquals("activelockss", prefs().getString("activelockss", null));
        assertEquals(Lock_Services.class.getName(), startedService());
    }

    @Test
    public void unlockTuneTurnsOnAndOff() {
        Settings2 settings = open();
        click(settings, R.id.img_tune);
        assertTrue(PrefsHelper.isTuneActive(app));
        click(settings, R.id.img_tune);
        assertFalse(PrefsHelper.isTuneActive(app));
    }

    @Test
    public void pickedTimeAndDateColoursAreStored() {
        Settings2 settings = open();
        click(settings, R.id.rel_time);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The dialog's colour is accepted as it first shows, giving 0xFF000000; the secondary
        // stays -1 until the date row is used, so the time dialog writes only the primary.
        assertEquals(0xFF000000, PrefsHelper.getWatchColor(app));
        assertEquals(-1, PrefsHelper.getWatchColorSecondary(app));

        click(settings, R.id.rel_color_date);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0xFF000000, PrefsHelper.getWatchColorSecondary(app));
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void eachRowOpensItsScreen() {
        Settings2 settings = open();
        int[] rows = {R.id.rel_lock_type, R.id.rel_lock_bg, R.id.rel_clock_position, R.id.rel_bottom_text,
                R.id.rel_tune, R.id.rel_firefliys};
        Class<?>[] screens = {Lock_Type.class, Set_lock_BG.class, Clock_Postion.class, Set_Edit_text.class,
                Set_Tune.class, Active_Firefliys.class};
        for (int i = 0; i < rows.length; i++) {
            tap(settings, rows[i]);
            assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
        tap(settings, R.id.rel_disable_lock);
        assertEquals("android.app.action.SET_NEW_PASSWORD", shadowOf(settings).getNextStartedActivity().getAction());
    }

    @Test
    public void photoRowOpensOnlyWhileAPasscodeIsOn() {
        Settings2 settings = open();
        click(settings, R.id.rel_img);
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertEquals("Please Enable Passcode First.!!", ShadowToast.getTextOfLatestToast());

        prefs().edit().putBoolean("active_passcodessf", true).commit();
        click(settings, R.id.rel_img);
        assertEquals(Set_Photo.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deviceAdminReceiverIsRegistered() throws Exception {
        // GET_META_DATA is needed for metaData to be filled in; without it the second assert would
        // read null.
        ActivityInfo receiver = app.getPackageManager().getReceiverInfo(
                new ComponentName(app, PasscodeAdminReceiver.class), PackageManager.GET_META_DATA);
        assertEquals("android.permission.BIND_DEVICE_ADMIN", receiver.permission);
        assertTrue(receiver.metaData.containsKey("android.app.device_admin"));
    }
}
