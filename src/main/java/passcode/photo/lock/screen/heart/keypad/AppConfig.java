/*
 * Holds process-wide static bitmap slots, screen and thumbnail sizes and URL strings, and converts
 * bitmaps to Base64 PNG text and back. It also offers a network check. LockScreenView fills
 * bitmap0 and bitmap2 through bitmap10 by passing stored Base64 text through decodeBitmap and then
 * its own masking step. Every field is static, so all code in the process shares one copy.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class AppConfig extends Application {
    public static Bitmap bitmap0;
    public static Bitmap bitmap1;
    public static Bitmap bitmap10;
    public static Bitmap bitmap2;
    public static Bitmap bitmap3;
    public static Bitmap bitmap4;
    public static Bitmap bitmap5;
    public static Bitmap bitmap6;
    public static Bitmap bitmap7;
    public static Bitmap bitmap8;
    public static Bitmap bitmap9;
    public static float density;
    public static String exitAdUrl;
    public static ArrayList loadedItems;
    public static String marketDetailsUrl;
    public static String marketDetailsUrlAlt;
    public static String pendingUrl;
    public static String publisherMarketUrl;
    public static int screenHeight;
    public static int screenWidth;
    public static String tickAdUrl;
    public static int thumbHeight;
    public static int thumbWidth;

    static {
        exitAdUrl = "http://ads.example/adsnetwork/api/getNetWork.php?Account_Id=11&Account_Type=exit";
        pendingUrl = "";
        marketDetailsUrl = "market://details?id=";
        tickAdUrl = "http://ads.example/adsnetwork/api/getNetWork.php?Account_Id=11&Account_Type=ticktostart";
        marketDetailsUrlAlt = "market://details?id=";
        loadedItems = new ArrayList();
        publisherMarketUrl = "market://search?q=pub:Example+Publisher";
        thumbWidth = 100;
        thumbHeight = 100;
        // Screen and thumbnail sizes are fixed defaults set when the class loads; nothing in this
        // class measures the display.
        screenWidth = 480;
        screenHeight = 800;
    }

    /**
     * Any exception, including invalid Base64 text, ends in null rather than a throw.
     * BitmapFactory also returns null when the bytes are not a decodable image, so callers must
     * handle null.
     */
    public static Bitmap decodeBitmap(String encoded) {
        try {
            byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect; Base64.DEFAULT wraps lines, which
     * decodeBitmap accepts on the way back.
     */
    public static String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bOut);
        return Base64.encodeToString(bOut.toByteArray(), Base64.DEFAULT);
    }

    /**
     * A network that is still connecting counts as connected, and the result is false when there
     * is no active network at all.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo netInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }
}
