package photo.lockscreen1.parce;

/**
 * One cell of the 3x3 pattern grid; its id, 0 to 8, is what a stored pattern lists.
 */
public class Butterfly10 {
    private final int row;
    private final int column;

    public Butterfly10(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    /**
     * Row-major id, valid only for a grid three columns wide. For example, row 2, column 1 gives
     * 7.
     */
    public int getId() {
        return row * 3 + column;
    }
}
