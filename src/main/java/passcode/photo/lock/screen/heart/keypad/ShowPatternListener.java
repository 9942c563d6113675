/*
 * Click handler that hides the question panel and shows the pattern grid with its hint and error
 * texts, closing the soft keyboard.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowPatternListener implements View.OnClickListener {
    final PasscodeAdapter screen;

    ShowPatternListener(PasscodeAdapter screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        try {
            screen.patternLayout.setVisibility(View.GONE);
            screen.patternView.setVisibility(View.VISIBLE);
            screen.patternHintText.setVisibility(View.VISIBLE);
            screen.patternWrongText.setVisibility(View.VISIBLE);
            // TYPE_NULL on the answer field plus hideSoftInputFromWindow turns text input off
            // while the grid is shown, and exceptions are swallowed.
            screen.answerEdit.setInputType(InputType.TYPE_NULL);
            ((InputMethodManager) screen.context.getSystemService("input_method")).hideSoftInputFromWindow(screen.answerEdit.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }
}
