/*
 * Save handler for the security question screen: it rejects an empty answer, and otherwise starts
 * Lock_Services, stores the answer, the question and the lock settings, enables the lock and
 * closes the screen.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class SecurityQuestionsSaveListener implements View.OnClickListener {
    final Security_Questions activity;

    SecurityQuestionsSaveListener(Security_Questions activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only zero length is refused; an answer of just spaces is accepted.
        if (activity.answerEdit.getText().toString().length() == 0) {
            Toast.makeText(activity, "Please enter valid Answer.!!", Toast.LENGTH_LONG).show();
            return;
        }
        activity.startService(new Intent(activity, Lock_Services.class));
        activity.prefsEditor.putString("lockscreenans", activity.answerEdit.getText().toString());
        activity.prefsEditor.putString("lockscreenque", activity.selectedQuestion);
        activity.prefsEditor.putBoolean("lockscreensecure", true);
        // changelockpass true makes the next PIN entry run the choose-and-confirm flow in
        // DigitClickListener; pinpatternview takes LockApp.lockType.
        activity.prefsEditor.putBoolean("changelockpass", true);
        activity.prefsEditor.putInt("pinpatternview", LockApp.lockType);
        activity.prefsEditor.putBoolean("active_passcodessf", true);
        activity.prefsEditor.commit();
        Uni_Loader.enableLock();
        activity.finish();
        activity.showInterstitial();
        Toast.makeText(activity, "Set Security Question sucessfully & Now Select Patten.", Toast.LENGTH_LONG).show();
    }
}
