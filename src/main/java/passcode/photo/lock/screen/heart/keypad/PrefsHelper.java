/*
 * Static getters and setters for lock-screen watch, text, wallpaper and sound settings, all kept
 * in a private SharedPreferences file named after the package. This is a different file from the
 * one LockToggleClickListener and PhotoOpenClickListener read, so values are not shared between
 * them. Each setter opens an editor and commits synchronously, so the value is written before the
 * call returns. Each getter supplies its own default for an absent key. Changing a key string
 * orphans any values already stored under the old text.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.content.Context;

public class PrefsHelper {

    private static String watchColorKey = "watchcolors";

    private static String watchColorSecondaryKey = "watchcolorssss";

    private static String watchSizeKey = "watchsizess";

    private static String watchKey = "watchssdd";

    private static String wallpaperKey = "wallpapersdf";

    private static String activeLockKey = "activelockjj";

    private static String activeTuneKey = "activetune";

    private static String activeVibrateKey = "activevibratesss";

    private static String tunePositionKey = "tunepositionss";

    private static String watchPositionKey = "watchpositiondss";

    // Also used as the default text when nothing is stored
    private static String slideTextKey = ">> Slide To Unlock";

    private static String imageBitmapKey = "imagebitmap";

    // Never assigned, so lookups use a null key
    private static String flagKey;

    public static Boolean isFlagSet(Context context) {
        return Boolean.valueOf(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean(flagKey, false));
    }

    /**
     * Positions are stored as plain ints with no range check; callers decide what index each one
     * means.
     */
    public static void saveTunePosition(Context context, int i) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt(tunePositionKey, i).commit();
    }

    public static void saveTuneActive(Context context, Boolean bool) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean(activeTuneKey, bool.booleanValue()).commit();
    }

    public static void saveSlideText(Context context, String text) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(slideTextKey, text).commit();
    }

    public static Boolean isTuneActive(Context context) {
        // The tune and vibrate flags default to false. The returned Boolean boxes a primitive, so
        // it is never null.
        return Boolean.valueOf(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean(activeTuneKey, false));
    }

    public static void saveWatchPosition(Context context, int i) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt(watchPositionKey, i).commit();
    }

    public static Boolean isVibrateActive(Context context) {
        return Boolean.valueOf(context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean(activeVibrateKey, false));
    }

    public static void saveWatchColor(Context context, int i) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt(watchColorKey, i).commit();
    }

    public static int getWallpaper(Context context) {
        // When nothing has been saved, the wallpaper index defaults to 0.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(wallpaperKey, 0);
    }

    public static void saveWatchColorSecondary(Context context, int i) {
        // The secondary color written here by ColorPickedListener has its own key, separate from
        // the primary color that WatchColorPickedListener saves.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt(watchColorSecondaryKey, i).commit();
    }

    public static int getTunePosition(Context context) {
        // An unset tune or watch position reads as 1, not 0.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(tunePositionKey, 1);
    }

    public static int getWatchPosition(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(watchPositionKey, 1);
    }

    public static String getSlideText(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(slideTextKey, slideTextKey);
    }

    public static int getWatchColor(Context context) {
        // The default -1 is 0xFFFFFFFF as an ARGB int, meaning opaque white; the secondary color
        // getter below uses the same default.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(watchColorKey, -1);
    }

    public static int getWatchColorSecondary(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(watchColorSecondaryKey, -1);
    }
}
