package passcode.photo.lock.screen.heart.keypad;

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
            screen.ques.setText(screen.prefs.getString("lockscreenque", "What is your pet\u2019s name?"));
            screen.patternLayout.setVisibility(0);
            screen.pinSlot0.setVisibility(8);
            screen.pinSlot1.setVisibility(8);
            screen.pinSlot2.setVisibility(8);
            screen.pinSlot3.setVisibility(8);
            screen.pinSlot4.setVisibility(8);
            screen.pinSlot5.setVisibility(8);
            screen.enterPasscodeLayout.setVisibility(8);
            screen.answerEdit.setInputType(1);
            ((InputMethodManager) screen.context.getSystemService("input_method"))
                    .toggleSoftInput(2, 0);
        } catch (Exception e) {
        }
    }
}
