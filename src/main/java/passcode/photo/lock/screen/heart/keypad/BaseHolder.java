/*
 * Declares an empty abstract base type with only a package-private no-argument constructor.
 */
package passcode.photo.lock.screen.heart.keypad;

abstract class BaseHolder {
    BaseHolder() {
    }
}
