/*
 * Binds a layout listener to a context and a window configuration, or replaces the listener later.
 */
package unnamed;

import android.content.Context;

public interface WindowLayoutListener {
    void bind(Context context, WindowContext windowConfig, LayoutListener listener);

    void setListener(LayoutListener listener);
}
