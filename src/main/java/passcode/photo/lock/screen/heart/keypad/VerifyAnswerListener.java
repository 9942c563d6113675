/*
 * Checks the typed security answer on the PIN screen and, on a match, switches the screen into
 * new-PIN mode. The answer is compared with the stored lockscreenans ignoring case. Success sets
 * changelockpass so DigitClickListener runs its choose-and-confirm flow, then restores the keypad
 * views and hides the keyboard. A wrong answer shakes the tv view and vibrates for 500 ms, and any
 * exception is ignored.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.os.Vibrator;
import android.text.InputType;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

class VerifyAnswerListener implements View.OnClickListener {
    final PasscodeAdapter screen;

    VerifyAnswerListener(PasscodeAdapter screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        try {
            // The comparison ignores case, so "Rex" and "rex" both pass.
            if (screen.prefs.getString("lockscreenans", "").toString().equalsIgnoreCase(screen.answerEdit.getText().toString())) {
                screen.changePasscodeFlag = true;
                screen.prefsEditor.putBoolean("changelockpass", true);
                screen.prefsEditor.putBoolean("active_passcodessf", true);
                // pinpatternview 2 marks PIN mode, the same value DigitClickListener writes when a
                // PIN is confirmed.
                screen.prefsEditor.putInt("pinpatternview", 2);
                screen.prefsEditor.commit();
                screen.passTitleText.setText("Enter New Passcode");
                screen.patternLayout.setVisibility(View.GONE);
                screen.pinSlot0.setVisibility(View.VISIBLE);
                screen.pinSlot1.setVisibility(View.VISIBLE);
                screen.pinSlot2.setVisibility(View.VISIBLE);
                screen.pinSlot3.setVisibility(View.VISIBLE);
                screen.pinSlot4.setVisibility(View.VISIBLE);
                screen.pinSlot5.setVisibility(View.VISIBLE);
                screen.enterPasscodeLayout.setVisibility(View.VISIBLE);
                screen.answerEdit.setInputType(InputType.TYPE_NULL);
                ((InputMethodManager) screen.context.getSystemService("input_method")).hideSoftInputFromWindow(screen.answerEdit
                        .getWindowToken(), 0);
                return;
            }
            // The shared errorAnimation is reloaded from anim4 before it plays on the tv view.
            PasscodeAdapter.errorAnimation = AnimationUtils.loadAnimation(screen.context, R.anim.anim4);
            screen.tv.startAnimation(PasscodeAdapter.errorAnimation);
            ((Vibrator) screen.context.getSystemService("vibrator")).vibrate(500);
        } catch (Exception e) {
        }
    }
}
