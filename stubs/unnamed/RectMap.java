// Stands for the focus sorter's map of each child view to its rect.
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.HashMap;

public final class RectMap extends HashMap<View, Rect> {
    public void putChild(View view, Rect rect) {
        put(view, rect);
    }
}
