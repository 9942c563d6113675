/*
 * Click handler that swaps the pattern grid and its texts for the security question panel on the
 * pattern screen.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowPatternQuestionListener implements View.OnClickListener {
    final PasscodeAdapter screen;

    ShowPatternQuestionListener(PasscodeAdapter screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        try {
            // Shows the saved question, or the built-in pet question when none was stored.
            screen.ques.setText(screen.prefs.getString("lockscreenque", "What is your pet\u2019s name?"));
            screen.patternLayout.setVisibility(View.VISIBLE);
            screen.patternView.setVisibility(View.GONE);
            screen.patternHintText.setVisibility(View.GONE);
            screen.patternWrongText.setVisibility(View.GONE);
            // The answer field becomes plain text and the keyboard is forced open with
            // toggleSoftInput, so a second toggle would close it.
            screen.answerEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            ((InputMethodManager) screen.context.getSystemService("input_method"))
                    .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
        }
    }
}
