// Stand-in for the support library's ActivityCompat: support-v4 r7 has no requestPermissions, so
// this one hands it on to Activity.requestPermissions.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
    /**
     * Always calls Activity.requestPermissions; below API 23, the library's version answers
     * through onRequestPermissionsResult instead.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
