/*
 * Holds a shared instance whose one method takes a view, an event and a handler.
 */
package unnamed;

import android.view.View;

public final class ViewEventDispatcher {

    public static final ViewEventDispatcher INSTANCE = new ViewEventDispatcher();

    public final boolean dispatchViewEvent(View view, ViewEvent event, EventHandler dispatcher) {
        throw null;
    }
}
