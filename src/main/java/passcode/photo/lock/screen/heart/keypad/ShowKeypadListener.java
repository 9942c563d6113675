package passcode.photo.lock.screen.heart.keypad;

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
            screen.patternLayout.setVisibility(8);
            screen.pinSlot0.setVisibility(0);
            screen.pinSlot1.setVisibility(0);
            screen.pinSlot2.setVisibility(0);
            screen.pinSlot3.setVisibility(0);
            screen.pinSlot4.setVisibility(0);
            screen.pinSlot5.setVisibility(0);
            screen.enterPasscodeLayout.setVisibility(0);
            screen.answerEdit.setInputType(0);
            ((InputMethodManager) screen.context.getSystemService("input_method")).hideSoftInputFromWindow(screen.answerEdit.getWindowToken(), 0);
        } catch (Exception localException) {
        }
    }
}
