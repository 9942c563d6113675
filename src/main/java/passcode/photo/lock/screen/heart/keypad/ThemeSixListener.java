/*
 * Applies theme set six to the photo keypad. A click stores the drawable ids trasperent_shape_6,
 * corner_6 and trasperent_shape_f under three theme keys, then redraws all ten digit slots. Each
 * slot image is read as a string from keys bitmap0 to bitmap9, turned back into a bitmap by
 * AppConfig.decodeBitmap, and passed with its view to Set_Photo.applyMask.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class ThemeSixListener implements View.OnClickListener {
    final Set_Photo photo;
    ThemeSixListener(Set_Photo photo) { this.photo = photo; }
    @Override public void onClick(View it) {
        // Replaces the screen's prefs field with the application-context file. From then on,
        // ResetSlotsListener and SaveBitmapListener, which read photo.prefs, use this same object.
        photo.prefs = photo.getApplicationContext().getSharedPreferences("laxmi_apps", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = photo.prefs.edit();
        editor.putInt("maskingphotofill", R.drawable.trasperent_shape_6);
        editor.putInt("photomaskjdf", R.drawable.corner_6);
        editor.putInt("bitmaptrans", R.drawable.trasperent_shape_f);
        // commit() writes synchronously, so the three theme ids are stored before any slot below
        // is redrawn.
        editor.commit();
        // prefValue is a shared scratch field that is overwritten for each digit. A missing key
        // yields "1", the value ResetSlotsListener writes, so cleared slots and never-set slots
        // decode alike.
        photo.prefValue = photo.prefs.getString("bitmap1", "1").toString();
        photo.applyMask(photo.numberView1, AppConfig.decodeBitmap(photo.prefValue));
        photo.prefValue = photo.prefs.getString("bitmap2", "1").toString();
        photo.applyMask(photo.numberView2, AppConfig.decodeBitmap(photo.prefValue));
        photo.prefValue = photo.prefs.getString("bitmap3", "1").toString();
        photo.applyMask(photo.numberView3, AppConfig.decodeBitmap(photo.prefValue));
        photo.prefValue = photo.prefs.getString("bitmap4", "1").toString();
        photo.applyMask(photo.numberView4, AppConfig.decodeBitmap(photo.prefValue));
        photo.prefValue = photo.prefs.getString("bitmap5", "1").toString();
        photo.applyMask(photo.numberView5, AppConfig.decodeBitmap(photo.prefValue));
        photo.prefValue = photo.prefs.getString("bitmap6", "1").toString();
        photo.applyMask(photo.numberView6, AppConfig.decodeBitmap(photo.prefValue));
        photo.prefValue = photo.prefs.getString("bitmap7", "1").toString();
        photo.applyMask(photo.numberView7, AppConfig.decodeBitmap(photo.prefValue));
        photo.prefValue = photo.prefs.getString("bitmap8", "1").toString();
        photo.applyMask(photo.numberView8, AppConfig.decodeBitmap(photo.prefValue));
        photo.prefValue = photo.prefs.getString("bitmap9", "1").toString();
        photo.applyMask(photo.numberView9, AppConfig.decodeBitmap(photo.prefValue));
        photo.prefValue = photo.prefs.getString("bitmap0", "1").toString();
        photo.applyMask(photo.numberView0, AppConfig.decodeBitmap(photo.prefValue));
    }
}
