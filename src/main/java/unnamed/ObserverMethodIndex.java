/*
 * Indexes lifecycle observer methods by event and invokes them reflectively. The constructor
 * inverts a method-to-event map into event-to-method lists; invokeCallbacks takes one such list
 * and calls each method on a target with arguments chosen by its call type.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Observer methods grouped by the lifecycle event they handle.
public final class ObserverMethodIndex {
    public final HashMap eventByMethod;
    /**
     * Built once in the constructor; list order follows the iteration order of eventByMethod.
     */
    public final HashMap methodsByEvent;

    public ObserverMethodIndex(HashMap eventByMethod) {
        this.eventByMethod = eventByMethod;
        this.methodsByEvent = new HashMap();

        // A new list is created the first time an event is seen, so each event maps to exactly one
        // list.
        for (Map.Entry entry : (Set<Map.Entry>) this.eventByMethod.entrySet()) {
            LifecycleEvent event = (LifecycleEvent) entry.getValue();
            List methods = (List) this.methodsByEvent.get(event);
            if (methods == null) {
                methods = new ArrayList();
                this.methodsByEvent.put(event, methods);
            }
            methods.add((ObserverMethodInfo) entry.getKey());
        }
    }

    public static void invokeCallbacks(List methods, LifecycleOwner owner, LifecycleEvent event, LifecycleObserverLike target) {
        if (methods == null) {
            return;
        }
        // Iterates from the last entry to the first, so methods run in reverse insertion order.
        for (int i0 = methods.size() - 1; i0 >= 0; i0--) {
            ObserverMethodInfo method = (ObserverMethodInfo) methods.get(i0);
            Method callback = method.javaMethod;

            try {
                int type = method.callType;
                // Call type 0 passes no arguments, 1 passes the owner, 2 passes owner and event;
                // any other value skips the method.
                if (type != 0) {
                    if (type != 1) {
                        if (type == 2) {
                            callback.invoke(target, new Object[]{owner, event});
                        }
                    } else {
                        callback.invoke(target, new Object[]{owner});
                    }
                } else {
                    callback.invoke(target, new Object[0]);
                }
            } catch (InvocationTargetException targetException) {
                // The first failing method stops the loop, so later methods in the list are not
                // called.
                Failures.raise("Failed to call observer method", targetException.getCause());
                return;
            } catch (IllegalAccessException accessException) {
                Logger.error(accessException);
                return;
            }
        }
    }
}
