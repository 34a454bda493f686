/*
 * Binds a layout listener to a context and a window configuration, or replaces the listener later.
 */
package unnamed;

import android.content.Context;

public interface WindowLayoutListener {
    void bind(Context context, WindowContext windowConfig, androidx.core.util.Consumer listener);

    void setListener(androidx.core.util.Consumer listener);
}
