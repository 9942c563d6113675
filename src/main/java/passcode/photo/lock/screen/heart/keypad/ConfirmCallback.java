/*
 * Single-method interface with a no-argument onConfirm callback that returns nothing.
 */
package passcode.photo.lock.screen.heart.keypad;

public interface ConfirmCallback {
    void onConfirm();
}
