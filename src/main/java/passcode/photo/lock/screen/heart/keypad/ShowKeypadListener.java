/*
 * Click handler that hides the question panel and brings back all six PIN slots and the passcode
 * entry area.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowKeypadListener implements View.OnClickListener {
    final PasscodeAdapter screen;

    ShowKeypadListener(PasscodeAdapter screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        try {
            screen.patternLayout.setVisibility(View.GONE);
            screen.pinSlot0.setVisibility(View.VISIBLE);
            screen.pinSlot1.setVisibility(View.VISIBLE);
            screen.pinSlot2.setVisibility(View.VISIBLE);
            screen.pinSlot3.setVisibility(View.VISIBLE);
            screen.pinSlot4.setVisibility(View.VISIBLE);
            screen.pinSlot5.setVisibility(View.VISIBLE);
            screen.enterPasscodeLayout.setVisibility(View.VISIBLE);
            // The answer field gets TYPE_NULL and the soft keyboard is hidden against its window
            // token, so no keyboard stays up over the keypad; any exception during the switch is
            // ignored.
            screen.answerEdit.setInputType(InputType.TYPE_NULL);
            ((InputMethodManager) screen.context.getSystemService("input_method")).hideSoftInputFromWindow(screen.answerEdit.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }
}
