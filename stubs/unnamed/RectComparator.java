// Stands for the focus sorter's comparators (FocusFinderCompat's FocusSorter): by top, then bottom;
// or by side (left, then right), times SortState.direction for a right-to-left layout.
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.Comparator;

public final class RectComparator implements Comparator<View> {
    private final boolean sides;

    public RectComparator(boolean sides) {
        this.sides = sides;
    }

    @Override
    public int compare(View first, View second) {
        if (first == second) {
            return 0;
        }
        Rect a = (Rect) SortState.rectMap.get(first);
        Rect b = (Rect) SortState.rectMap.get(second);
        if (!sides) {
            int result = a.top - b.top;
            return result == 0 ? a.bottom - b.bottom : result;
        }
        int result = a.left - b.left;
        return result == 0 ? a.right - b.right : SortState.direction * result;
    }
}
