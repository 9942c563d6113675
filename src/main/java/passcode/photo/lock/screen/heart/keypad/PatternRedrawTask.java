/*
 * When run, calls clearPattern on the PatternView it was built with.
 */
package passcode.photo.lock.screen.heart.keypad;

class PatternRedrawTask implements Runnable {
    final PatternView patternView;

    PatternRedrawTask(PatternView view) {
        this.patternView = view;
    }

    @Override
    public void run() {
        this.patternView.clearPattern();
    }
}
