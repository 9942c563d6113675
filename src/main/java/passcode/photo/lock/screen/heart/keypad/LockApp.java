/*
 * Holds static, process-wide settings and image slots for the lock screen, plus Base64 PNG helpers
 * for bitmaps. LockScreenView writes backgroundBitmap, soundEnabled and vibrateEnabled and clears
 * items. PageChangeListener writes passcodeActive and reads soundEnabled, so these classes meet
 * through these fields rather than through instances.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class LockApp extends Application {
    /**
     * LockScreenView clears this list when it stops its animation, and again before it restarts
     * it.
     */
    public static ArrayList items = new ArrayList();
    public static Boolean adShown;
    public static Bitmap backgroundBitmap;
    public static Bitmap bitmap1;
    public static Bitmap bitmap10;
    public static Bitmap bitmap11;
    public static Bitmap bitmap12;
    public static Bitmap bitmap13;
    public static Bitmap bitmap14;
    public static Bitmap bitmap15;
    public static Bitmap bitmap2;
    public static Bitmap bitmap3;
    public static Bitmap bitmap4;
    public static Bitmap bitmap5;
    public static Bitmap bitmap6;
    public static Bitmap bitmap7;
    public static Bitmap bitmap8;
    public static Bitmap bitmap9;
    public static int lockType;
    public static String firstPin;
    public static boolean isFirstLaunch;
    public static Boolean vibrateEnabled;
    public static int randomKeypad;
    public static Boolean passcodeActive;
    public static Boolean soundEnabled;
    public static Boolean confirmingPin;

    static {
        bitmap1 = null;
        bitmap2 = null;
        bitmap3 = null;
        bitmap4 = null;
        bitmap5 = null;
        bitmap6 = null;
        bitmap7 = null;
        bitmap8 = null;
        bitmap9 = null;
        bitmap10 = null;
        bitmap11 = null;
        bitmap12 = null;
        bitmap13 = null;
        bitmap14 = null;
        bitmap15 = null;
        isFirstLaunch = true;
        firstPin = "";
        backgroundBitmap = null;
        // The Boolean wrappers start as false rather than null, so booleanValue() calls on them do
        // not throw NullPointerException.
        vibrateEnabled = Boolean.valueOf(false);
        soundEnabled = Boolean.valueOf(false);
        passcodeActive = Boolean.valueOf(false);
        adShown = Boolean.valueOf(false);
        confirmingPin = Boolean.valueOf(false);
        lockType = 1;
        randomKeypad = 1;
    }

    /**
     * Unlike AppConfig.decodeBitmap, nothing is caught here: invalid Base64 throws
     * IllegalArgumentException to the caller, and undecodable image bytes give null.
     */
    public static Bitmap decodeBitmap(String encoded) {
        byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Produces the same PNG Base64 text as AppConfig.encodeBitmap, and also writes the whole
     * string to the debug log under the tag "Image Log:".
     */
    public static String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bOut);
        String stringImage = Base64.encodeToString(bOut.toByteArray(), Base64.DEFAULT);
        Log.d("Image Log:", stringImage);
        return stringImage;
    }
}
