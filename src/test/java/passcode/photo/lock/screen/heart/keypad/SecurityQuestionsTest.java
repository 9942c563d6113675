/*
 * Tests the two screens that save the recovery question: each is reached from a Lock_Type row,
 * filled in by fillAndSave and checked through the stored preferences. openFromLockType builds the
 * screen from the very intent Lock_Type started, so anything the row put into that intent reaches
 * the new activity. fillAndSave first shows an empty answer is refused and nothing saved, then
 * saves "Rex" with the second question.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SecurityQuestionsTest extends LockTestBase {
    /** Clicks a Lock_Type row and starts the screen it asked for, as Android would. */
    private <T extends Activity> T openFromLockType(int row, Class<T> screen) {
        Lock_Type lockType = Robolectric.buildActivity(Lock_Type.class).setup().get();
        lockType.findViewById(row).performClick();
        idle();
        Intent intent = shadowOf(lockType).getNextStartedActivity();
        // Fails early if the row started a different screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Picks the second question, tries an empty answer, then saves "Rex". */
    private void fillAndSave(Activity activity) {
        ((Spinner) activity.findViewById(R.id.sp_quations)).setSelection(1);
        idle();
        activity.findViewById(R.id.button123).performClick();
        // An empty answer only shows a toast and stores nothing.
        assertEquals("Please enter valid Answer.!!", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("lockscreensecure"));
        ((EditText) activity.findViewById(R.id.edittext_quations)).setText("Rex");
        activity.findViewById(R.id.button123).performClick();
        idle();
        assertEquals("Rex", prefs().getString("lockscreenans", null));
        // Spinner position 1 is expected to store this question text.
        assertEquals("What is your born place?", prefs().getString("lockscreenque", null));
        assertTrue(prefs().getBoolean("lockscreensecure", false));
    }

    @Test
    public void savingTheFirstQuestionStoresItAndShowsTheLockToChooseThePin() {
        Security_Questions questions = openFromLockType(R.id.rel2, Security_Questions.class);
        fillAndSave(questions);
        // Coming from the PIN row rel2, saving also stores type 2, activates the passcode, enters
        // choose mode and finishes the screen, leaving the PIN entry shown on the lock.
        assertEquals(2, prefs().getInt("pinpatternview", 0));
        assertTrue(prefs().getBoolean("active_passcodessf", false));
        assertTrue(prefs().getBoolean("changelockpass", false));
        assertTrue(questions.isFinishing());

        LockScreenView lock = shownLock();
        assertNotNull(lock);
        assertEquals(View.VISIBLE, lock.findViewById(R.id.pin_rel).getVisibility());
    }

    @Test
    public void changingTheQuestionStoresTheNewOne() {
        Change_Security_Questions questions = openFromLockType(R.id.rel6, Change_Security_Questions.class);
        // The change screen must save through the same steps and checks.
        fillAndSave(questions);
    }
}
