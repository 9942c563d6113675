/*
 * Click handler that moves the shared lock-screen pager to page 1 and marks the passcode as not
 * shown, swallowing any exception.
 */
package passcode.photo.lock.screen.heart.keypad;

import android.view.View;

class PagerNextListener implements View.OnClickListener {
    final PasscodeAdapter screen;

    PagerNextListener(PasscodeAdapter screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        try {
            LockScreenView.viewPager.setCurrentItem(1);
            LockScreenView.passcodeShown = false;
        } catch (Exception e) {
        }
    }
}
