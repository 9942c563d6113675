package passcode.photo.lock.screen.heart.keypad;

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
            screen.patternLayout.setVisibility(8);
            screen.patternView.setVisibility(0);
            screen.patternHintText.setVisibility(0);
            screen.patternWrongText.setVisibility(0);
            screen.answerEdit.setInputType(0);
            ((InputMethodManager) screen.context.getSystemService("input_method")).hideSoftInputFromWindow(screen.answerEdit.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }
}
