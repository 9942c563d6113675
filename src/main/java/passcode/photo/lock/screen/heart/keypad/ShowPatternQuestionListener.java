package passcode.photo.lock.screen.heart.keypad;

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
            screen.ques.setText(screen.prefs.getString("lockscreenque", "What is your pet\u2019s name?"));
            screen.patternLayout.setVisibility(0);
            screen.patternView.setVisibility(8);
            screen.patternHintText.setVisibility(8);
            screen.patternWrongText.setVisibility(8);
            screen.answerEdit.setInputType(1);
            ((InputMethodManager) screen.context.getSystemService("input_method"))
                    .toggleSoftInput(2, 0);
        } catch (Exception e) {
        }
    }
}
