package photo.lockscreen1.util;

import java.util.ArrayList;
import java.util.List;

import photo.lockscreen1.parce.Butterfly10;
import photo.lockscreen1.parce.PatternGrid;

public class PatternUtils {
    /**
     * Turns flat row, column pairs, as PatternView saves them, back into the grid's cells.
     */
    public static List<Butterfly10> toCells(int[] coordinates, PatternGrid grid) {
        List<Butterfly10> cells = new ArrayList<Butterfly10>();
        // Reads pairs; an odd trailing value is dropped, and empty input gives an empty list. {0,
        // 2, 1, 1} gives the cells with ids 2 and 4.
        for (int i = 0; i + 1 < coordinates.length; i += 2) {
            cells.add(grid.getCell(coordinates[i], coordinates[i + 1]));
        }
        return cells;
    }
}
