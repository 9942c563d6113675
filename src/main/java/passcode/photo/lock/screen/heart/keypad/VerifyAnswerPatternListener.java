/*
 * Checks the security answer on the pattern screen. On a match it sets changePasscodeFlag so
 * PatternCompleteHandler treats the next two gestures as a new pattern and its confirmation,
 * brings back the grid and its texts, and hides the keyboard. A wrong answer shakes tv and
 * vibrates.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.os.Vibrator;
import android.text.InputType;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

class VerifyAnswerPatternListener implements View.OnClickListener {
    final PasscodeAdapter screen;

    VerifyAnswerPatternListener(PasscodeAdapter screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        try {
            if (screen.prefs.getString("lockscreenans", "").toString().equalsIgnoreCase(screen.answerEdit.getText().toString())) {
                // Unlike the PIN version, nothing is written to preferences, and the mode lives
                // only in the adapter flag.
                screen.changePasscodeFlag = true;
                screen.patternHintText.setText("Select Pattern");
                // Clearing the error text removes any earlier "Wrong Pattern" message before the
                // new pattern is drawn.
                screen.patternWrongText.setText("");
                screen.patternLayout.setVisibility(View.GONE);
                screen.patternView.setVisibility(View.VISIBLE);
                screen.patternHintText.setVisibility(View.VISIBLE);
                screen.patternWrongText.setVisibility(View.VISIBLE);
                screen.answerEdit.setInputType(InputType.TYPE_NULL);
                ((InputMethodManager) screen.context.getSystemService("input_method")).hideSoftInputFromWindow(screen.answerEdit.getWindowToken(), 0);
                return;
            }
            PasscodeAdapter.errorAnimation = AnimationUtils.loadAnimation(screen.context, R.anim.anim4);
            screen.tv.startAnimation(PasscodeAdapter.errorAnimation);
            ((Vibrator) screen.context.getSystemService("vibrator")).vibrate(500);
        } catch (Exception e) {
        }
    }
}
