/*
 * Declares one no-argument method, onDone, for implementers to react to.
 */
package passcode.photo.lock.screen.heart.keypad;

public interface LoadCallback {
    void onDone();
}
