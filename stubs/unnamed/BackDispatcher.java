// Stands for androidx.activity's back event dispatcher: the handlers added to it, latest first.
package unnamed;

import java.util.ArrayDeque;

public class BackDispatcher {
    public final ArrayDeque<NavigationEventHandler> handlers = new ArrayDeque<>();

    public static void addHandler(BackDispatcher dispatcher, NavigationEventHandler handler) {
        dispatcher.handlers.addFirst(handler);
    }
}
