/*
 * Runnable that copies the adapter's current time string into its time text view.
 */
package passcode.photo.lock.screen.heart.keypad;

class RefreshTextRunnable implements Runnable
{
    final PasscodeAdapter screen;

    RefreshTextRunnable(PasscodeAdapter screen)
    {
        this.screen = screen;
    }

    @Override
    public void run()
    {
        screen.time.setText(screen.getTime());
    }
}
