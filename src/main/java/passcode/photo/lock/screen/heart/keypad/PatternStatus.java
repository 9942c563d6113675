/*
 * Enum with three constants that label the state of a pattern.
 */
package passcode.photo.lock.screen.heart.keypad;

public enum PatternStatus {
    Correct,
    Animate,
    Wrong;
}
