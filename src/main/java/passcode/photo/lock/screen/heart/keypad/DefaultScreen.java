/*
 * A final subclass of BaseLock that declares nothing of its own, so all of its behaviour comes
 * from BaseLock.
 */
package passcode.photo.lock.screen.heart.keypad;

public final class DefaultScreen extends BaseLock {
}
