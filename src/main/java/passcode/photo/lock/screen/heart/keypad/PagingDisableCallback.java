/*
 * Load callback that turns off swiping on the shared lock-screen pager when onDone fires.
 */
package passcode.photo.lock.screen.heart.keypad;

class PagingDisableCallback implements LoadCallback {
    final PasscodeAdapter screen;

    PagingDisableCallback(PasscodeAdapter screen) {
        this.screen = screen;
    }

    @Override
    public void onDone() {
        LockScreenView.viewPager.setPagingEnabled(false);
    }
}
