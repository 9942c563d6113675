/*
 * Abstract, package-private base class with no members; DefaultLock extends it.
 */
package passcode.photo.lock.screen.heart.keypad;

abstract class BaseLock {
}
