/*
 * Final subclass of BaseLock that adds no members or behavior.
 */
package passcode.photo.lock.screen.heart.keypad;

public final class DefaultLock extends BaseLock {
}
