/*
 * Declares an empty final public utility class with no members.
 */
package passcode.photo.lock.screen.heart.keypad;

public final class UiUtils {
}
