/*
 * Single-method interface with a no-argument onDismiss callback that returns nothing.
 */
package passcode.photo.lock.screen.heart.keypad;

public interface DismissCallback {
    void onDismiss();
}
