/*
 * Tests the photo-keypad setup screen and how its choices reach the PIN lock. open stores an
 * active passcode and reaches Set_Photo from a Settings2 row; pickRed taps a slot, feeds a red PNG
 * back as the gallery result and confirms the crop dialog, which saves the photo under "bitmap"
 * plus the slot digit. pinLock then shows the PIN lock, so a test can compare what the setup
 * screen shows with the key backgrounds on the keypad. Helpers compare bitmaps by centre pixel or
 * by alpha channel only.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetPhotoTest extends LockTestBase {
    /**
     * Slot views in digit order, so SLOTS[i] pairs with the preference "bitmap" + i.
     */
    private static final int[] SLOTS = {R.id.num0, R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5,
            R.id.num6, R.id.num7, R.id.num8, R.id.num9};

    private Set_Photo open() {
        // Stored before Settings2 is built, so the settings screen opens with a passcode already
        // active.
        prefs().edit().putBoolean("active_passcodessf", true).commit();
        Settings2 settings = Robolectric.buildActivity(Settings2.class).setup().get();
        settings.findViewById(R.id.rel_img).performClick();
        return Robolectric.buildActivity(Set_Photo.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    /** The user picks a red photo for a slot in the gallery and taps Done in the crop dialog. */
    private void pickRed(Set_Photo photo, int slot) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        photo.findViewById(slot).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(photo).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery pick is expected to use request code 1.
        assertEquals(1, pick.requestCode);
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The red PNG is served for this URI so the screen can read the picked photo.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(photo).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        Dialog crop = ShadowDialog.getLatestDialog();
        crop.findViewById(R.id.btn_done456).performClick();
        assertFalse(crop.isShowing());
    }

    /** The PIN lock's keypad, as the lock screen shows it. */
    private LockScreenView pinLock() {
        // Only the type is set; it relies on the passcode flag open() already stored.
        prefs().edit().putInt("pinpatternview", 2).commit();
        Uni_Loader.enableLock();
        idle();
        return shownLock();
    }

    private static Bitmap bitmap(Drawable drawable) {
        // getCurrent gives the drawable in use; the cast fails if that is not a BitmapDrawable.
        return ((BitmapDrawable) drawable.getCurrent()).getBitmap();
    }

    private Bitmap resource(int id) {
        return BitmapFactory.decodeResource(app.getResources(), id);
    }

    private static boolean sameShape(Bitmap shown, Bitmap mask) {
        // Only alpha is compared, so colour is ignored; sameAs also needs equal width and height.
        return shown.extractAlpha().sameAs(mask.extractAlpha());
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void aPickedPhotoIsCroppedIntoItsSlotAndShownOnTheKeypad() {
        Set_Photo photo = open();
        pickRed(photo, R.id.num3);
        // The default "1" is the same value reset writes, so a missing photo fails to decode as a
        // red image.
        Bitmap saved = AppConfig.decodeBitmap(prefs().getString("bitmap3", "1"));
        // The saved crop is expected to be 200 pixels wide although the source is 40x40.
        assertEquals(200, saved.getWidth());
        assertEquals(Color.RED, centre(saved));
        Bitmap slot = bitmap(((ImageView) photo.findViewById(R.id.num3)).getDrawable());
        assertEquals(Color.RED, centre(slot));

        // the key button for slot 3; its photo has the shape the slot showed
        Bitmap key = bitmap(pinLock().findViewById(R.id.button_num_3).getBackground());
        // The key's photo is red, and the next assert checks it has the slot's shape.
        assertEquals(Color.RED, centre(key));
        assertTrue(sameShape(slot, key));
    }

    @Test
    public void aMaskShapeRedrawsEverySlotAndTheKeypadUsesIt() {
        Set_Photo photo = open();
        pickRed(photo, R.id.num0);
        // shape5 redraws all ten slot frames as corner_5 and cuts the photo in slot 0 with
        // trasperent_shape_5.
        photo.findViewById(R.id.shape5).performClick();
        for (int slot : SLOTS) {
            assertTrue(bitmap(photo.findViewById(slot).getBackground()).sameAs(resource(R.drawable.corner_5)));
        }
        assertTrue(sameShape(bitmap(((ImageView) photo.findViewById(R.id.num0)).getDrawable()),
                resource(R.drawable.trasperent_shape_5)));

        // The keypad uses the same mask: key 0 gets that shape and its frame shows corner_5.
        LockScreenView lock = pinLock();
        Bitmap key = bitmap(lock.findViewById(R.id.button_num_0).getBackground());
        assertEquals(Color.RED, centre(key));
        assertTrue(sameShape(key, resource(R.drawable.trasperent_shape_5)));
        ImageView frame = (ImageView) lock.findViewById(R.id.img_back_btn_0);
        assertTrue(bitmap(frame.getDrawable()).sameAs(resource(R.drawable.corner_5)));
    }

    @Test
    public void resetClearsEverySlot() {
        Set_Photo photo = open();
        pickRed(photo, R.id.num7);
        photo.findViewById(R.id.rel_reset).performClick();
        for (int i = 0; i < SLOTS.length; i++) {
            // Each slot preference goes back to "1", and each slot's drawable holds no bitmap.
            assertEquals("1", prefs().getString("bitmap" + i, null));
            assertNull(bitmap(((ImageView) photo.findViewById(SLOTS[i])).getDrawable()));
        }
    }

    @Test
    public void aRefusedStoragePermissionIsExplainedAndAskedAgain() {
        Set_Photo photo = open();
        // Without the permission the tap asks for it instead of opening the gallery.
        photo.findViewById(R.id.num1).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(photo).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);

        // the system's answer: the user refused
        ShadowActivity.IntentForResult request = shadowOf(photo).getNextStartedActivityForResult();
        // Activity.requestPermissions starts the system's request screen for a result, so the
        // refusal is delivered by answering that intent.
        shadowOf(photo).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {PackageManager.PERMISSION_DENIED}));
        Dialog explanation = ShadowDialog.getLatestDialog();
        assertTrue(explanation.isShowing());
        assertNotNull(explanation.findViewById(R.id.btn_later));
        // btn_letdothis closes the explanation and asks again, which records a new request.
        explanation.findViewById(R.id.btn_letdothis).performClick();
        assertFalse(explanation.isShowing());
        assertNotSame(asked, shadowOf(photo).getLastRequestedPermission());
    }
}
