// Stands for kotlin.coroutines.ContinuationInterceptor's key (the dispatcher's place in a context).
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class DispatcherKeys {
    private DispatcherKeys() {}

    public static final CoroutineContext.Key<ContinuationInterceptor> Key = ContinuationInterceptor.Key;
}
