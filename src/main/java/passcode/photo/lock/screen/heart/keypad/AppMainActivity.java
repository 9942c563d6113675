/*
 * Declares no members of its own; all its behaviour comes from BaseHolder.
 */
package passcode.photo.lock.screen.heart.keypad;

public final class AppMainActivity extends BaseHolder {
}
