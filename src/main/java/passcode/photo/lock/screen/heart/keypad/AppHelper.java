/*
 * Final, empty subclass of BaseHolder that adds no members of its own.
 */
package passcode.photo.lock.screen.heart.keypad;

public final class AppHelper extends BaseHolder {
}
