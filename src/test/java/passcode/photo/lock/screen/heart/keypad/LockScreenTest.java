/*
 * Robolectric tests of the lock screen view itself: what it shows from stored settings and device
 * state, and how it reacts to a swipe, to battery changes and to the clock-format setting. Each
 * test enables the lock through Uni_Loader and reads the overlay the service added.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest extends LockTestBase {
    private LockScreenView showLock() {
        Uni_Loader.enableLock();
        idle();
        return shownLock();
    }

    private TextView text(View root, int id) {
        return (TextView) root.findViewById(id);
    }

    private int iconRes(LockScreenView lock) {
        ImageView icon = (ImageView) lock.findViewById(R.id.img_charjing);
        // Reads which resource the icon's bitmap was decoded from, so the test compares resource
        // ids rather than pixels.
        return shadowOf(((BitmapDrawable) icon.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    @Test
    public void lockShowsBackgroundStatusClockAndFirefliesAndSwallowsSystemKeys() {
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // A fake operator name that the lock is expected to show unchanged.
        shadowOf(phone).setNetworkOperatorName("Vodafone");
        ServiceState inService = new ServiceState();
        // The lock needs the in-service state to show the signal tower icon.
        inService.setState(ServiceState.STATE_IN_SERVICE);
        shadowOf(phone).setServiceState(inService);
        // Sent as sticky, so a battery receiver the lock registers later gets level 55, unplugged,
        // right away.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 55).putExtra("plugged", 0));
        prefs().edit().putInt("backroundsdf", R.drawable.zz_3).commit();
        PrefsHelper.saveWatchColor(app, 0xFFFF0000);
        PrefsHelper.saveWatchColorSecondary(app, 0xFF00FF00);
        // Position 3 is expected to put the time block at the bottom of its parent.
        PrefsHelper.saveWatchPosition(app, 3);
        PrefsHelper.saveSlideText(app, "Swipe me");

        LockScreenView lock = showLock();

        assertEquals(R.drawable.zz_3, shadowOf(lock.findViewById(R.id.lock_bg1).getBackground()).getCreatedFromResId());
        assertEquals("55%", text(lock, R.id.text_charjing).getText().toString());
        // 55 falls in the band that the battery test maps to charge_50; there, 40 gives charge_40
        // and 60 gives charge_50.
        assertEquals(R.drawable.charge_50, iconRes(lock));
        assertEquals("Vodafone", text(lock, R.id.text_vodafone).getText().toString());
        assertEquals(View.VISIBLE, lock.findViewById(R.id.img_tower).getVisibility());
        // The pager is expected to open on its second page, index 1.
        assertEquals(1, LockScreenView.viewPager.getCurrentItem());
        TextView time = text(lock, R.id.set_time);
        // Checks only the two-digit hours and minutes shape, since the exact time depends on the
        // test clock.
        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d"));
        // The primary colour goes on the time and the secondary colour on the date.
        assertEquals(0xFFFF0000, time.getCurrentTextColor());
        assertEquals(0xFF00FF00, text(lock, R.id.set_date).getCurrentTextColor());
        RelativeLayout.LayoutParams clockPlace = (RelativeLayout.LayoutParams) ((View) time.getParent()).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, clockPlace.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals("Swipe me", text(lock, R.id.class_e).getText().toString());

        // Cloned because the frame loop changes this array in place; the next idle lets about two
        // 40 ms frames run.
        float[] firefly = ((float[]) LockApp.items.get(0)).clone();
        idle();
        float[] moved = (float[]) LockApp.items.get(0);
        // Only the position is compared, because the speeds never change.
        assertTrue(firefly[0] != moved[0] || firefly[1] != moved[1]);

        // Each key must be consumed; a true result from dispatchKeyEvent means the lock handled
        // it.
        for (int key : new int[] {KeyEvent.KEYCODE_POWER, KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_MUTE, KeyEvent.KEYCODE_HOME}) {
            assertTrue(lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key)));
        }
    }

    @Test
    public void swipingFromTheClockWithNoPasscodeUnlocksAndPlaysTheTune() {
        // The tune is on with position 3, which is expected to play R.raw.tunec.
        PrefsHelper.saveTuneActive(app, true);
        PrefsHelper.saveTunePosition(app, 3);
        LockScreenView lock = showLock();
        View pager = LockScreenView.viewPager;
        // Every event shares this down time, because they form one gesture.
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // A rightward drag across 60 percent of the width at 20 ms per step, which makes a fast
        // swipe from the clock page.
        float[] xs = {pager.getWidth() * 0.2f, pager.getWidth() * 0.4f, pager.getWidth() * 0.6f, pager.getWidth() * 0.8f};
        for (int i = 0; i < xs.length; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, xs[i], y, 0));
        }
        // ACTION_UP at 80 ms ends the gesture at the last x.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, xs[3], y, 0));

        // With no passcode set, the swipe unlocks and the overlay is gone.
        assertNull(shownLock());
        // mediaPlayer is read through the kept view reference after the lock has been removed.
        ShadowMediaPlayer tune = shadowOf(lock.mediaPlayer);
        assertEquals(R.raw.tunec, tune.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, tune.getState());
    }

    @Test
    public void batteryIconFollowsTheLevelBandsAndCharging() {
        LockScreenView lock = showLock();
        // Pairs of battery level and expected icon, with one level inside each band, all sent as
        // unplugged.
        int[][] levelIcon = {{5, R.drawable.charge_10}, {15, R.drawable.charge_20}, {25, R.drawable.charge_30},
                {40, R.drawable.charge_40}, {60, R.drawable.charge_50}, {80, R.drawable.charge_60}, {95, R.drawable.charge_full}};
        for (int[] band : levelIcon) {
            app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", band[0]).putExtra("plugged", 0));
            idle();
            assertEquals("level " + band[0], band[1], iconRes(lock));
            // The percent text follows the level as well.
            assertEquals(band[0] + "%", text(lock, R.id.text_charjing).getText().toString());
        }
        // plugged set to 1 means charging: the icon is expected to be charge_progress whatever the
        // level, while the text still shows 30%.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 30).putExtra("plugged", 1));
        idle();
        assertEquals(R.drawable.charge_progress, iconRes(lock));
        assertEquals("30%", text(lock, R.id.text_charjing).getText().toString());

        // Disabling the lock must also unregister its battery receiver.
        Uni_Loader.disableLock();
        idle();
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(r -> r.getBroadcastReceiver() instanceof BatteryReceiver));
    }

    @Test
    public void clockShowsTwelveOrTwentyFourHoursAsSet() {
        TimeZone zone = TimeZone.getDefault();
        // The default time zone is JVM-wide, so it is set to UTC to get a known hour and restored
        // in finally for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // Moves the test clock forward 13 hours; in UTC the lock is then expected to read hour
            // 13.
            ShadowSystemClock.advanceBy(Duration.ofHours(13));
            // The lock follows the system 12/24 setting; "24" is expected to give 13:xx.
            Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
            TextView time = text(showLock(), R.id.set_time);
            assertTrue(time.getText().toString().startsWith("13:"));
            // Switching to "12" and running the looper must redraw the same view as 01:xx, so the
            // lock follows the setting while it is shown.
            Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "12");
            idle();
            assertTrue(time.getText().toString().startsWith("01:"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
