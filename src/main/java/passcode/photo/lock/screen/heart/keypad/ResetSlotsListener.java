/*
 * Clears all ten photo digit slots. Each slot key is set back to "1", each digit view's image is
 * removed, and an interstitial is shown last.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.content.SharedPreferences;
import android.view.View;

class ResetSlotsListener implements View.OnClickListener {
    final Set_Photo photo;
    ResetSlotsListener(Set_Photo photo) { this.photo = photo; }
    @Override public void onClick(View it) {
        // Uses whatever prefs object the screen holds now, and a theme listener may have replaced
        // it with the application-context file.
        SharedPreferences.Editor editor = photo.prefs.edit();
        editor.putString("bitmap1", "1");
        editor.putString("bitmap2", "1");
        editor.putString("bitmap3", "1");
        editor.putString("bitmap4", "1");
        editor.putString("bitmap5", "1");
        editor.putString("bitmap6", "1");
        editor.putString("bitmap7", "1");
        editor.putString("bitmap8", "1");
        editor.putString("bitmap9", "1");
        // "1" is also the default the theme listeners pass to getString, so a reset slot is read
        // the same way as one that was never set.
        editor.putString("bitmap0", "1");
        // commit() stores all ten keys in one synchronous write before the views are cleared.
        editor.commit();
        photo.numberView1.setImageBitmap(null);
        photo.numberView2.setImageBitmap(null);
        photo.numberView3.setImageBitmap(null);
        photo.numberView4.setImageBitmap(null);
        photo.numberView5.setImageBitmap(null);
        photo.numberView6.setImageBitmap(null);
        photo.numberView7.setImageBitmap(null);
        photo.numberView8.setImageBitmap(null);
        photo.numberView9.setImageBitmap(null);
        photo.numberView0.setImageBitmap(null);
        photo.showInterstitial();
    }
}
