/*
 * Drives the Lock_Type settings screen under Robolectric and checks what each row click leaves
 * behind: the preferences it writes, the screen it starts, the toast it shows and whether
 * shownLock() reports a lock. Every test opens a fresh screen through open() and clicks rows
 * through click(), which runs idle() after each click before any assert looks. Which branch a row
 * takes depends on the "lockscreensecure" and "active_passcodessf" flags a test stores beforehand.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockTypeTest extends LockTestBase {
    private Lock_Type open() {
        Lock_Type lockType = Robolectric.buildActivity(Lock_Type.class).setup().get();
        idle();
        return lockType;
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private String started(Activity activity) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call reports
        // the next activity started; with none started, getComponent is called on null and the
        // test fails with a NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withoutASecurityQuestionChoosingAnyTypeAsksForOneFirst() {
        Lock_Type lockType = open();
        int[] rows = {R.id.rel2, R.id.button4};
        // Both rows are clicked on the same screen, and since started() consumes one intent per
        // call, each pass checks the screen its own click asked for.
        for (int row : rows) {
            click(lockType, row);
            assertEquals(Security_Questions.class.getName(), started(lockType));
        }
        // While no question has been saved, nothing is stored and no lock appears.
        assertFalse(prefs().contains("pinpatternview"));
        assertNull(shownLock());
    }

    @Test
    public void withASecurityQuestionTheTypeIsStoredAndTheLockShownToChooseIt() {
        prefs().edit().putBoolean("lockscreensecure", true).commit();
        Lock_Type lockType = open();
        int[] rows = {R.id.rel2, R.id.rel4, R.id.button1};
        // Parallel arrays: clicking rows[i] must store types[i] and show switches[i] as btn_open
        // with the other two as btn_close; for example rel4 stores 3, shows button4 open and
        // button2 and button1 closed.
        int[] types = {2, 3, 1};
        int[] switches = {R.id.button2, R.id.button4, R.id.button1};
        for (int i = 0; i < rows.length; i++) {
            click(lockType, rows[i]);
            assertEquals(types[i], prefs().getInt("pinpatternview", 0));
            for (int s : switches) {
                assertEquals(s == switches[i] ? R.drawable.btn_open : R.drawable.btn_close,
                        shadowOf(lockType.findViewById(s).getBackground()).getCreatedFromResId());
            }
            // The passcode flag follows the stored type: true for 2 and 3, false for 1.
            assertEquals(types[i] != 1, prefs().getBoolean("active_passcodessf", false));
            assertTrue(prefs().getBoolean("changelockpass", false));
            assertNotNull(shownLock());
            // The lock is hidden and changelockpass cleared so the next row starts from the same
            // state, and its assertTrue then proves that row set the flag again.
            Uni_Loader.disableLock();
            prefs().edit().putBoolean("changelockpass", false).commit();
        }
    }

    @Test
    public void randomKeypadTogglesOnlyWithAPasscode() {
        Lock_Type lockType = open();
        click(lockType, R.id.rel3);
        // Without "active_passcodessf" the row only shows a toast.
        assertEquals("First Enable PIN", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("auto_pin"));

        // The flag is stored after the screen is already open, so the next click passing shows the
        // row reads it at click time.
        prefs().edit().putBoolean("active_passcodessf", true).commit();
        click(lockType, R.id.rel3);
        // rel3 sets the value to 2, and button3 then sets it back to 1.
        assertEquals(2, prefs().getInt("auto_pin", 0));
        click(lockType, R.id.button3);
        assertEquals(1, prefs().getInt("auto_pin", 0));
    }

    @Test
    public void changePasscodeShowsTheLockOnlyWithAPasscode() {
        Lock_Type lockType = open();
        click(lockType, R.id.rel5);
        assertEquals("First Enable PIN", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("changelockpass"));
        assertNull(shownLock());

        prefs().edit().putBoolean("active_passcodessf", true).commit();
        click(lockType, R.id.rel5);
        assertTrue(prefs().getBoolean("changelockpass", false));
        assertNotNull(shownLock());
    }

    @Test
    public void changeSecurityQuestionRowOpensItsScreen() {
        Lock_Type lockType = open();
        click(lockType, R.id.rel6);
        assertEquals(Change_Security_Questions.class.getName(), started(lockType));
    }
}
