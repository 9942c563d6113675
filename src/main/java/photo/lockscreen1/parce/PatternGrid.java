/*
 * Holds a fixed grid of cell objects, created once, and a parallel boolean array marking which
 * cells are selected. Both are indexed by row and column. Only the flags change after
 * construction, so getCell returns the same instance for a given position every time.
 */
package photo.lockscreen1.parce;

/**
 * The pattern's cells and which of them are selected, looked up by row and column.
 */
public class PatternGrid {
    private final Butterfly10[][] cells;
    private final boolean[][] selected;

    public PatternGrid(int rows, int columns) {
        cells = new Butterfly10[rows][columns];
        selected = new boolean[rows][columns];
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                cells[row][column] = new Butterfly10(row, column);
            }
        }
    }

    public int getSize() {
        // Rows times columns; for example, 3 by 3 gives 9. The zero check avoids reading cells[0]
        // when there are no rows.
        return cells.length * (cells.length == 0 ? 0 : cells[0].length);
    }

    public Butterfly10 getCell(int row, int column) {
        // Indices outside the grid throw ArrayIndexOutOfBoundsException.
        return cells[row][column];
    }

    public boolean isCellSelected(int row, int column) {
        return selected[row][column];
    }

    public boolean isSelected(Butterfly10 cell) {
        // Uses the cell's own row and column, so a cell from a larger grid can throw.
        return selected[cell.getRow()][cell.getColumn()];
    }

    public void setSelected(Butterfly10 cell, boolean isSelected) {
        selected[cell.getRow()][cell.getColumn()] = isSelected;
    }

    /**
     * Resets every flag; the cell objects are kept.
     */
    public void clearCells() {
        for (boolean[] row : selected) {
            java.util.Arrays.fill(row, false);
        }
    }
}
