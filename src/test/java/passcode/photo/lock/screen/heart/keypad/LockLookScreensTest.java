/*
 * Robolectric tests for the settings screens that change how the lock screen looks. Each test
 * opens a screen the way the settings screen does, drives its rows or text field, then checks the
 * stored preference and, where it applies, the lock screen built from it. They rely on
 * LockTestBase for the bound lock service, the preferences file and running the main looper.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockLookScreensTest extends LockTestBase {
    /** Clicks the Settings2 row and starts the screen it asks for. */
    private <T extends Activity> T open(int row, Class<T> screen) {
        // Starts Settings2 so the row click goes through its real listener.
        Settings2 settings = Robolectric.buildActivity(Settings2.class).setup().get();
        settings.findViewById(row).performClick();
        // Builds the requested screen with the intent Settings2 started, so it gets the same
        // extras a real launch would.
        return Robolectric.buildActivity(screen, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    private View showLock() {
        // The service adds an overlay only when none is showing, so disabling first forces a new
        // lock view that reads the latest settings.
        Uni_Loader.disableLock();
        Uni_Loader.enableLock();
        // Runs the main looper for 100 ms so posted work, such as layout and the first animation
        // frames, happens.
        idle();
        return shownLock();
    }

    @Test
    public void eachTuneRowStoresItsTune() {
        Set_Tune tune = open(R.id.rel_tune, Set_Tune.class);
        // relf1 to relf10 are expected to store tune positions 1 to 10, in order.
        int[] rows = {R.id.relf1, R.id.relf2, R.id.relf3, R.id.relf4, R.id.relf5, R.id.relf6, R.id.relf7,
                R.id.relf8, R.id.relf9, R.id.relf10};
        for (int i = 0; i < rows.length; i++) {
            tune.findViewById(rows[i]).performClick();
            assertEquals(i + 1, PrefsHelper.getTunePosition(app));
        }
    }

    @Test
    public void eachClockRowStoresItsFaceAndTheLockShowsIt() {
        Clock_Postion clock = open(R.id.rel_clock_position, Clock_Postion.class);
        int[] rows = {R.id.relc1, R.id.relc2, R.id.relc3, R.id.relc4, R.id.relc5, R.id.relc6, R.id.relc7,
                R.id.relc8, R.id.relc9};
        int[] faces = {R.layout.view1, R.layout.view2, R.layout.view3, R.layout.view4, R.layout.view5,
                R.layout.view6, R.layout.view7, R.layout.view8, R.layout.view9};
        for (int i = 0; i < rows.length; i++) {
            clock.findViewById(rows[i]).performClick();
            assertEquals(i + 1, PrefsHelper.getWatchPosition(app));
            // Inflates the stand-alone clock-face layout for this row to compare against.
            View face = LayoutInflater.from(app).inflate(faces[i], null);
            // Clock faces differ in where their time block sits, so matching RelativeLayout rules
            // shows that the lock used the chosen face.
            assertArrayEquals("face " + (i + 1), rules(face), rules(showLock()));
        }
    }

    /** What sets a clock face apart: where its time block sits. */
    private static int[] rules(View root) {
        // The time text's parent is the block that each layout positions.
        View block = (View) root.findViewById(R.id.set_time).getParent();
        // getRules is indexed by RelativeLayout's verb constants, such as ALIGN_PARENT_BOTTOM;
        // non-zero entries are the anchors that are set.
        return ((RelativeLayout.LayoutParams) block.getLayoutParams()).getRules();
    }

    @Test
    public void theSlideTextIsStoredAndShownUnderTheLockClockButAnEmptyOneIsRefused() {
        Set_Edit_text edit = open(R.id.rel_bottom_text, Set_Edit_text.class);
        EditText text = (EditText) edit.findViewById(R.id.editText1);
        text.setText("Swipe me");
        edit.findViewById(R.id.btn_done).performClick();
        assertEquals("Swipe me", PrefsHelper.getSlideText(app));
        // Saving is expected to close the editor and reopen Settings2.
        assertTrue(edit.isFinishing());
        assertEquals(Settings2.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Swipe me", ((TextView) showLock().findViewById(R.id.class_e)).getText().toString());

        // An empty text must be refused: a toast appears and the stored text stays as it was.
        text.setText("");
        edit.findViewById(R.id.btn_done).performClick();
        assertEquals("Invalid text !!", ShadowToast.getTextOfLatestToast());
        assertEquals("Swipe me", PrefsHelper.getSlideText(app));
    }

    @Test
    public void theFirefliesScreenShowsMovingFireflies() {
        // The list is static and outlives earlier tests, so it is emptied to prove that this
        // screen fills it.
        LockApp.items.clear();
        open(R.id.rel_firefliys, Active_Firefliys.class);
        idle();
        assertFalse(LockApp.items.isEmpty());
        // Cloned because each frame updates the same array in place.
        float[] first = ((float[]) LockApp.items.get(0)).clone();
        idle();
        assertFalse(Arrays.equals(first, (float[]) LockApp.items.get(0)));
    }
}
