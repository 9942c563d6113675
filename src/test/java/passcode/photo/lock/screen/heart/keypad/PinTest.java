/*
 * Exercises the PIN lock: pinLock stores a PIN-type lock with PIN "2580", picks the keypad variant
 * through "auto_pin" (1 for keys in order, 2 for shuffled keys in these tests) and shows it. Keys
 * are found by their label rather than by id, because on the shuffled keypad button_num_N need not
 * show digit N, and type() clicks those keys one by one. Native graphics mode lets photoColour
 * read real pixels from the photo behind a key. The tests cover unlocking with photos and a tune,
 * a wrong PIN, the clear key, choosing a new PIN and recovery through the security question.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class PinTest extends LockTestBase {
    private LockScreenView pinLock(int keypad, boolean choose) {
        prefs().edit().putInt("pinpatternview", 2).putBoolean("active_passcodessf", true).putString("userpinnns", "2580")
                .putInt("auto_pin", keypad).putBoolean("changelockpass", choose).commit();
        Uni_Loader.enableLock();
        idle();
        return shownLock();
    }

    private Button key(LockScreenView lock, int number) {
        // Looks up the id by its name at run time, so key(lock, 3) is the view with id
        // button_num_3.
        return (Button) lock.findViewById(app.getResources().getIdentifier("button_num_" + number, "id", app.getPackageName()));
    }

    private Button labelled(LockScreenView lock, char digit) {
        for (int i = 0; i < 10; i++) {
            if (key(lock, i).getText().toString().equals("" + digit)) {
                return key(lock, i);
            }
        }
        // Reached only when none of the ten keys carries the digit.
        throw new AssertionError("no key " + digit);
    }

    private void type(LockScreenView lock, String pin) {
        for (char digit : pin.toCharArray()) {
            labelled(lock, digit).performClick();
        }
    }

    private long vibrated() {
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    private int photoColour(LockScreenView lock, char digit) {
        Bitmap photo = ((BitmapDrawable) labelled(lock, digit).getBackground().getCurrent()).getBitmap();
        // Reads the centre pixel of the bitmap behind the key; getCurrent gives the drawable
        // actually in use when the background has states.
        return photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
    }

    @Test
    public void rightPinOnThePhotoKeypadUnlocksWithTheTune() {
        Bitmap red = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // A solid red 50x50 photo is stored for slot 1, with corner_5 as the mask.
        prefs().edit().putString("bitmap1", AppConfig.encodeBitmap(red)).putInt("photomaskjdf", R.drawable.corner_5).commit();
        PrefsHelper.saveTuneActive(app, true);
        PrefsHelper.saveTunePosition(app, 2);
        LockScreenView lock = pinLock(1, false);

        // On the in-order keypad, key 1 shows the red photo and key 2 does not.
        assertEquals(Color.RED, photoColour(lock, '1'));
        assertNotEquals(Color.RED, photoColour(lock, '2'));
        ImageView frame = (ImageView) lock.findViewById(R.id.img_back_btn_1);
        assertEquals(R.drawable.corner_5, shadowOf(frame.getDrawable()).getCreatedFromResId());
        type(lock, "2580");

        // The right PIN closes the lock and starts the tune for position 2, which the test expects
        // to be tuneb.
        assertNull(shownLock());
        ShadowMediaPlayer tune = shadowOf(lock.pagerAdapter.mediaPlayer);
        assertEquals(R.raw.tuneb, tune.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, tune.getState());
    }

    @Test
    public void wrongPinOnTheShuffledKeypadShakesVibratesAndClears() throws InterruptedException {
        LockScreenView lock = pinLock(2, false);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            labels.append(key(lock, i).getText());
        }
        // The labels are out of order yet, once sorted, are exactly 0 to 9, so each digit appears
        // on exactly one key.
        assertNotEquals("0123456789", labels.toString());
        char[] digits = labels.toString().toCharArray();
        java.util.Arrays.sort(digits);
        assertEquals("0123456789", new String(digits));

        type(lock, "1111");
        // A wrong PIN animates lin1sd and vibrates for 500 ms.
        assertNotNull(lock.findViewById(R.id.lin1sd).getAnimation());
        assertEquals(500, vibrated());
        // Polls at most 200 times 20 ms, 4 s in all, running idle() each round, until
        // pagerAdapter.firstFlag is false; the right PIN is typed only after that.
        for (int i = 0; i < 200 && lock.pagerAdapter.firstFlag; i++) {
            Thread.sleep(20);
            idle();
        }
        type(lock, "2580");
        assertNull(shownLock());
    }

    @Test
    public void clearKeyClearsTheEnteredDigitsEveryTime() {
        LockScreenView lock = pinLock(1, false);
        View clear = lock.findViewById(R.id.textview_no);
        type(lock, "12");
        // Each clear must empty the entry, including the second one, or "2580" would be added
        // after leftover digits and fail to unlock.
        clear.performClick();
        type(lock, "3");
        clear.performClick();
        type(lock, "2580");
        assertNull(shownLock());
    }

    @Test
    public void choosingANewPinStoresItAfterConfirmingAndAMismatchStartsOver() {
        LockScreenView lock = pinLock(1, true);
        type(lock, "1111");
        // The second entry differs from the first, so the app shows a toast and stays in choose
        // mode.
        type(lock, "2222");
        assertEquals("Please Try Again", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getBoolean("changelockpass", false));
        // The next four digits start a fresh first entry, and the matching confirmation saves the
        // PIN and closes the lock.
        type(lock, "4321");
        type(lock, "4321");
        assertEquals("4321", prefs().getString("userpinnns", null));
        assertFalse(prefs().getBoolean("changelockpass", true));
        assertNull(shownLock());
    }

    @Test
    public void forgotPinAsksTheQuestionAndTheRightAnswerLetsANewPinBeChosen() {
        prefs().edit().putString("lockscreenque", "First school?").putString("lockscreenans", "Hillside").commit();
        LockScreenView lock = pinLock(1, false);
        lock.findViewById(R.id.textview_close).performClick();
        assertEquals(View.VISIBLE, lock.findViewById(R.id.pattern_view123).getVisibility());
        assertEquals("First school?", ((TextView) lock.findViewById(R.id.txt_questi)).getText().toString());

        EditText answer = (EditText) lock.findViewById(R.id.editext123);
        // A wrong answer against "Hillside" animates the title and vibrates.
        answer.setText("Lakeside");
        lock.findViewById(R.id.buttonSubmit).performClick();
        assertNotNull(lock.findViewById(R.id.txt_titles123).getAnimation());
        assertEquals(500, vibrated());

        // A typo taken back with the keyboard's delete key, which reaches the field through the lock.
        idle();
        answer.requestFocus();
        answer.setText("hillsidex");
        // The cursor sits at the end of the nine characters, so the delete key removes the
        // trailing "x" and leaves "hillside", accepted despite its case.
        answer.setSelection(9);
        lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        lock.findViewById(R.id.buttonSubmit).performClick();
        // The right answer hides the question panel and shows the PIN entry for choosing a new
        // PIN.
        assertEquals(View.GONE, lock.findViewById(R.id.pattern_view123).getVisibility());
        assertEquals(View.VISIBLE, lock.findViewById(R.id.lin_pin_0).getVisibility());
        type(lock, "9999");
        type(lock, "9999");
        assertEquals("9999", prefs().getString("userpinnns", null));
        assertNull(shownLock());
    }
}
