/*
 * Click handler that saves the typed slide text through PrefsHelper and then shows an
 * interstitial, while empty input only shows a toast.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.view.View;
import android.widget.Toast;

class SetSlideTextClickListener implements View.OnClickListener {
    final Set_Edit_text activity;

    SetSlideTextClickListener(Set_Edit_text activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only a zero-length string is refused, and whitespace is saved as it is.
        if (activity.editText.getText().toString().length() == 0) {
            Toast.makeText(activity.getApplicationContext(), "Please First Enter Text", Toast.LENGTH_LONG).show();
            return;
        }
        PrefsHelper.saveSlideText(activity.getApplicationContext(), activity.editText.getText().toString());
        Toast.makeText(activity.getApplicationContext(), "Set Slide Text successfully.!!", Toast.LENGTH_LONG).show();
        activity.showInterstitial();
    }
}
