/*
 * Click handler that wipes a partly entered PIN on the shared screen, resetting all four dots to
 * the empty drawable, unless a wrong-PIN reset is pending.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.view.View;

class ClearDigitsListener implements View.OnClickListener {
    final PasscodeAdapter screen;

    ClearDigitsListener(PasscodeAdapter screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // While firstFlag is set a reset is already under way, so only secondFlag is raised and
        // the dots are left alone.
        if (screen.firstFlag) {
            screen.secondFlag = true;
            return;
        }
        // secondFlag is raised on every press, whether or not anything is cleared.
        screen.secondFlag = true;
        if (screen.enteredPin.length() > 0) {
            screen.pinDot0.setBackgroundResource(R.drawable.pattern_4);
            screen.pinDot1.setBackgroundResource(R.drawable.pattern_4);
            screen.pinDot2.setBackgroundResource(R.drawable.pattern_4);
            screen.pinDot3.setBackgroundResource(R.drawable.pattern_4);
            screen.enteredPin = "";
        }
    }
}
