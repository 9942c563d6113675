/*
 * Sets the adapter's time text from getTime each time it runs.
 */
package passcode.photo.lock.screen.heart.keypad;

class TimeTextUpdater implements Runnable {
	
	final PasscodeAdapter screen;

	TimeTextUpdater(PasscodeAdapter r) {
		screen = r;
		
	}

	@Override
	public void run() {
		screen.time.setText(screen.getTime());
	}

	
}
