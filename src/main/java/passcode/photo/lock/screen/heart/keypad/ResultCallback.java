/*
 * Single-method interface with a no-argument onResult callback that returns nothing.
 */
package passcode.photo.lock.screen.heart.keypad;

public interface ResultCallback {
    void onResult();
}
