/*
 * Tests the lock-background screen, opened from Settings2 through the intent that screen starts. A
 * choice there is stored in "backroundsdf", and lockBackground then shows the lock and returns the
 * bitmap behind lock_bg1, so each test checks both the stored value and what the lock draws.
 * Native graphics mode makes the pixel reads and bitmap comparisons real.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetLockBgTest extends LockTestBase {
    private Set_lock_BG open() {
        Settings2 settings = Robolectric.buildActivity(Settings2.class).setup().get();
        settings.findViewById(R.id.rel_lock_bg).performClick();
        // Builds Set_lock_BG from the intent Settings2 started for the row.
        return Robolectric.buildActivity(Set_lock_BG.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    private Bitmap lockBackground() {
        Uni_Loader.enableLock();
        idle();
        return ((BitmapDrawable) shownLock().findViewById(R.id.lock_bg1).getBackground()).getBitmap();
    }

    @Test
    public void aBuiltInBackgroundBecomesTheLockBackground() {
        open().findViewById(R.id.rels7).performClick();
        assertEquals(R.drawable.zz_6, prefs().getInt("backroundsdf", 0));
        // sameAs compares the lock's bitmap with the decoded resource pixel for pixel.
        assertTrue(lockBackground().sameAs(BitmapFactory.decodeResource(app.getResources(), R.drawable.zz_6)));
    }

    @Test
    public void aGalleryPhotoIsRotatedCroppedAndBecomesTheLockBackground() {
        Set_lock_BG screen = open();
        // Granting the permission first lets the tap go straight to the gallery pick.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.findViewById(R.id.rels1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // left half red, right half blue; a quarter turn clockwise puts red on top
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // Blue 40x20 bitmap whose left 20 columns are then painted red.
        photo.eraseColor(Color.BLUE);
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 20; y++) {
                photo.setPixel(x, y, Color.RED);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/9");
        // The PNG bytes are served for this content URI, so the screen can open the picked photo
        // as if from the gallery.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();

        Dialog crop = ShadowDialog.getLatestDialog();
        // One rotation before Done.
        crop.findViewById(R.id.btn_rotate123).performClick();
        idle();
        crop.findViewById(R.id.btn_done123).performClick();
        assertFalse(crop.isShowing());
        // A gallery photo is expected to store this fixed value, whereas a built-in background
        // stores its resource id.
        assertEquals(83, prefs().getInt("backroundsdf", 0));
        Bitmap shown = lockBackground();
        // Centre of the top quarter is red and centre of the bottom quarter blue, so the lock
        // shows the rotated photo.
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 4));
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() * 3 / 4));
    }
}
