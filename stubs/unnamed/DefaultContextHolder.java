// Stands for kotlin.coroutines.EmptyCoroutineContext.
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

public final class DefaultContextHolder {
    public static final Dispatcher2 INSTANCE = new Dispatcher2(EmptyCoroutineContext.INSTANCE);

    private DefaultContextHolder() {
    }
}
