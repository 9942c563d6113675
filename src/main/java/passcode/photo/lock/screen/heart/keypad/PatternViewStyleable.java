package passcode.photo.lock.screen.heart.keypad;

/**
 * PatternView's attributes: 0 max size, 3 rows, 4 columns, 5 path colour.
 */
final class PatternViewStyleable {
    /**
     * Index into this with the positions listed above when reading the TypedArray.
     */
    static final int[] PatternView = R.styleable.PatternView;
}
