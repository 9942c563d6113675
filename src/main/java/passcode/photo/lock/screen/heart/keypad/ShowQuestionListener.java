/*
 * Click handler that swaps the PIN keypad for the security question panel, hiding all six PIN
 * slots and the entry area.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowQuestionListener implements View.OnClickListener {
    final PasscodeAdapter screen;

    ShowQuestionListener(PasscodeAdapter screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        try {
            // Falls back to the pet question text when lockscreenque was never saved.
            screen.ques.setText(screen.prefs.getString("lockscreenque", "What is your pet\u2019s name?"));
            screen.patternLayout.setVisibility(View.VISIBLE);
            screen.pinSlot0.setVisibility(View.GONE);
            screen.pinSlot1.setVisibility(View.GONE);
            screen.pinSlot2.setVisibility(View.GONE);
            screen.pinSlot3.setVisibility(View.GONE);
            screen.pinSlot4.setVisibility(View.GONE);
            screen.pinSlot5.setVisibility(View.GONE);
            screen.enterPasscodeLayout.setVisibility(View.GONE);
            // The answer field switches to text input and the keyboard is forced open; the six
            // slots and entry area come back only through ShowKeypadListener or
            // VerifyAnswerListener.
            screen.answerEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            ((InputMethodManager) screen.context.getSystemService("input_method"))
                    .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
        }
    }
}
