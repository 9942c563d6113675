/*
 * Exercises the pattern lock: patternLock stores a pattern-type lock with the pattern "0&4&8",
 * shows it and returns the LockScreenView, whose PatternView the tests drive with synthetic touch
 * events. stroke and draw turn cell positions into pixel positions so gestures hit cell centres,
 * and the tests read back the wrong-pattern text, the hint, the vibration time, the stored
 * "patternclassdf" string and whether the lock is still shown. Patterns are written as cell
 * numbers joined by "&", counted 0 to 8 row by row.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PatternTest extends LockTestBase {
    private LockScreenView patternLock(boolean choose) {
        // choose sets "changelockpass", which the tests use to get the select-and-confirm flow
        // instead of the unlock check.
        prefs().edit().putInt("pinpatternview", 3).putBoolean("active_passcodessf", true).putString("patternclassdf", "0&4&8")
                .putBoolean("changelockpass", choose).commit();
        Uni_Loader.enableLock();
        idle();
        return shownLock();
    }

    private PatternView patternView(LockScreenView lock) {
        return (PatternView) lock.findViewById(R.id.pettern_class1);
    }

    /** Touches the points (in cells: 0.5 is a cell's middle) one after another, without lifting. */
    private void stroke(PatternView view, float... cellXY) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cellXY.length; i += 2) {
            // Each pair is scaled by a third of the view's size, so (1.5, 0.5) lands on the centre
            // of the top middle cell; only the first point is ACTION_DOWN, the rest are moves, and
            // event times grow with i.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                    cellXY[i] * view.getWidth() / 3, cellXY[i + 1] * view.getHeight() / 3, 0));
        }
    }

    private void lift(PatternView view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Draws through the middles of the cells (0 to 8, row by row) and lifts. */
    private void draw(PatternView view, int... cells) {
        float[] points = new float[cells.length * 2];
        for (int i = 0; i < cells.length; i++) {
            // Column is cell % 3 and row is cell / 3, each plus 0.5 for the middle: cell 5 gives
            // (2.5, 1.5).
            points[2 * i] = cells[i] % 3 + 0.5f;
            points[2 * i + 1] = cells[i] / 3 + 0.5f;
        }
        stroke(view, points);
        lift(view);
    }

    private String wrongText(LockScreenView lock) {
        return ((TextView) lock.findViewById(R.id.textview_pettern_wrong)).getText().toString();
    }

    private long vibrated() {
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    @Test
    public void rightPatternUnlocksAndAWrongOneSaysWrongPattern() {
        LockScreenView lock = patternLock(false);
        PatternView view = patternView(lock);
        // A positive width shows the view has been laid out; at zero size every scaled point would
        // collapse to (0, 0).
        assertTrue(view.getWidth() > 0);

        // Cells 0, 3, 6 differ from the stored 0&4&8, so the lock stays up, shows "Wrong Pattern"
        // and vibrates for 500 ms.
        draw(view, 0, 3, 6);
        assertEquals("Wrong Pattern", wrongText(lock));
        assertEquals(500, vibrated());
        assertNotNull(shownLock());

        // This matches the stored pattern, so the lock goes away.
        draw(view, 0, 4, 8);
        assertNull(shownLock());
    }

    @Test
    public void choosingANewPatternStoresItAfterConfirming() {
        LockScreenView lock = patternLock(true);
        PatternView view = patternView(lock);
        TextView hint = (TextView) lock.findViewById(R.id.textview_pettern);
        assertEquals("Select Pattern", hint.getText().toString());
        draw(view, 2, 4, 6, 7);
        // The hint text, spelled as the app shows it, changes after the first drawing; drawing the
        // same cells again saves them.
        assertEquals("Conform Pattern", hint.getText().toString());
        draw(view, 2, 4, 6, 7);
        assertEquals("2&4&6&7", prefs().getString("patternclassdf", null));
        // Saving clears changelockpass and closes the lock.
        assertFalse(prefs().getBoolean("changelockpass", true));
        assertNull(shownLock());
    }

    @Test
    public void forgotPatternAsksTheQuestionAndTheRightAnswerLetsANewPatternBeChosen() {
        prefs().edit().putString("lockscreenque", "First pet?").putString("lockscreenans", "Rex").commit();
        LockScreenView lock = patternLock(false);
        PatternView view = patternView(lock);
        // textview_close opens the question panel and hides the pattern view.
        lock.findViewById(R.id.textview_close).performClick();
        assertEquals(View.VISIBLE, lock.findViewById(R.id.pattern_view123).getVisibility());
        assertEquals(View.GONE, view.getVisibility());
        assertEquals("First pet?", ((TextView) lock.findViewById(R.id.txt_questi)).getText().toString());

        EditText answer = (EditText) lock.findViewById(R.id.editext123);
        answer.setText("Max");
        // A wrong answer animates the title and vibrates for 500 ms.
        lock.findViewById(R.id.buttonSubmit).performClick();
        assertNotNull(lock.findViewById(R.id.txt_titles123).getAnimation());
        assertEquals(500, vibrated());

        // The stored answer is "Rex", so "rex" being accepted shows the comparison ignores case.
        answer.setText("rex");
        lock.findViewById(R.id.buttonSubmit).performClick();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("Select Pattern", ((TextView) lock.findViewById(R.id.textview_pettern)).getText().toString());
        // After the right answer the same choose-and-confirm flow as for a new pattern follows.
        draw(view, 1, 4, 7);
        draw(view, 1, 4, 7);
        assertEquals("1&4&7", prefs().getString("patternclassdf", null));
        assertNull(shownLock());
    }

    @Test
    public void anAnimatedPatternDrawsItsLineThroughTheCellsShownSoFar() {
        PatternView view = patternView(patternLock(false));
        // The diagonal through cells 0, 4 and 8 is left unlifted, so the view still holds its
        // cells when the animate mode begins.
        stroke(view, 0.5f, 0.5f, 1.5f, 1.5f, 2.5f, 2.5f);
        view.setDisplayMode(PatternStatus.Animate);
        // Advancing the clock by 1.5 s moves the animation on before the frame is drawn.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        List<Path> paths = new ArrayList<>();
        // The canvas records every drawPath call, copying each path as it was at the call, and the
        // assert expects exactly one non-empty line.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                paths.add(new Path(path));
            }
        });
        assertEquals(1, paths.size());
        assertFalse(paths.get(0).isEmpty());
    }

    @Test
    public void patternViewIgnoresTouchesBetweenCellsAndAddsSkippedCellsOnce() {
        LockScreenView lock = patternLock(false);
        PatternView view = patternView(lock);

        // x = 1.05 is inside column 1 but only 0.05 of a cell from its left edge, away from the
        // centre, so no cell is hit and the pattern stays empty.
        stroke(view, 1.05f, 1.5f);
        assertEquals("", view.getPatternString());
        lift(view);
        // Lifting with no cells is not judged a wrong attempt, so no error text appears.
        assertEquals("", wrongText(lock));

        // Dragging from cell 0 straight to cell 2 passes over cell 1, which is put in between.
        stroke(view, 0.5f, 0.5f, 2.5f, 0.5f);
        assertEquals("0&1&2", view.getPatternString());
        lift(view);

        // Path 4, 1, 4, 7: the return to 4 and the crossing of 4 on the way from 1 to 7 add
        // nothing, giving "4&1&7".
        stroke(view, 1.5f, 1.5f, 1.5f, 0.5f, 1.5f, 1.5f, 1.5f, 2.5f);
        assertEquals("4&1&7", view.getPatternString());
        lift(view);
    }
}
