/*
 * Runnable that sets the adapter's time view to getTime(), the same action as RefreshTextRunnable.
 */
package passcode.photo.lock.screen.heart.keypad;

class RefreshTextRunnableAlt implements Runnable
{
    final PasscodeAdapter screen;

    RefreshTextRunnableAlt(PasscodeAdapter screen)
    {
        this.screen = screen;
    }

    @Override
    public void run()
    {
        screen.time.setText(screen.getTime());
    }
}
