/*
 * Saves the typed security answer together with the currently selected question through the
 * Change_Security_Questions editor, marks security as set, shows an interstitial and confirms with
 * a toast.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.view.View;
import android.widget.Toast;

class SaveSecurityAnswerClickListener implements View.OnClickListener {

    final Change_Security_Questions questions;

    SaveSecurityAnswerClickListener(Change_Security_Questions change_Security_Questions) {
        this.questions = change_Security_Questions;
    }

    @Override
    public void onClick(View view) {
        // Only empty text is rejected; an answer made only of spaces passes.
        if (this.questions.answerEditText.getText().toString().length() == 0) {
            Toast.makeText(this.questions, "Please enter valid Answer.!!", Toast.LENGTH_LONG).show();
            return;
        }
        this.questions.editor.putString("lockscreenans", this.questions.answerEditText.getText().toString());
        this.questions.editor.putString("lockscreenque", this.questions.selectedQuestion);
        this.questions.editor.putBoolean("lockscreensecure", true);
        // The answer, the question and the lockscreensecure flag go out in one commit, so they are
        // stored together.
        this.questions.editor.commit();
        this.questions.showInterstitialAd();
        Toast.makeText(this.questions, "Change Security Question sucessfully.", Toast.LENGTH_LONG).show();
    }
}
