/*
 * Adds a layout listener for a context, called on the given executor, or removes it later.
 */
package unnamed;

import android.content.Context;

public interface WindowLayoutListener {
    void addListener(Context context, WindowContext windowContext, LayoutListener listener);

    void removeListener(LayoutListener listener);
}
