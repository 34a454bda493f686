// Stands for the focus sorter's shared state in Compose ui's FocusFinderCompat (AOSP FocusFinder's
// FocusSorter): the pooled rects, each child's rect, the layout direction and the two comparators
// (rows by top, then a row's views by side).
package unnamed;

public final class SortState {
    public static final RectList rectPool = new RectList();
    public static final RectMap rectMap = new RectMap();
    public static int rectIndex;
    public static int direction = 1;
    public static final RectComparator horizontalComparator = new RectComparator(false);
    public static final RectComparator verticalComparator = new RectComparator(true);

    private SortState() {
    }
}
