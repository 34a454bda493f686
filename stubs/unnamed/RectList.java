// Stands for the focus sorter's pool of rects (its count and rects by index).
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;

public final class RectList {
    public int count;
    private final ArrayList<Rect> rects = new ArrayList<>();

    public void add(Rect rect) {
        rects.add(rect);
        count++;
    }

    public Object get(int index) {
        return rects.get(index);
    }
}
