/*
 * Robolectric tests of how the lock service reacts to broadcasts: screen-off shows the lock only
 * when the on/off preference says on, and a ringing call hides the lock until the phone goes idle.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.content.Intent;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest extends LockTestBase {
    private void lockOn(boolean on) {
        // The preference holds "activelockss" when the lock is on and "deactivelockss" when it is
        // off.
        prefs().edit().putString("activelockss", on ? "activelockss" : "deactivelockss").commit();
    }

    private void phoneState(String state) {
        // Sends the phone-state broadcast, then runs the looper so the receivers act before the
        // assertion.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
        idle();
    }

    @Test
    public void screenOffShowsTheLockOnlyWhileTheLockIsOn() {
        lockOn(false);
        // With the lock off, screen-off must not show it.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertNull(shownLock());

        lockOn(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertNotNull(shownLock());
    }

    @Test
    public void aRingingCallHidesTheLockAndItShowsAgainWhenTheCallEnds() {
        lockOn(true);
        // The lock is shown before the call so the test can see it hidden and then shown again.
        Uni_Loader.enableLock();
        phoneState(TelephonyManager.EXTRA_STATE_RINGING);
        assertNull(shownLock());
        phoneState(TelephonyManager.EXTRA_STATE_IDLE);
        assertNotNull(shownLock());
    }
}
