// Stands for kotlinx.coroutines.CoroutineScopeKt (CoroutineScope(context), cancel).
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;

/**
 * Hands back a new scope sharing the library scope's context.
 */
public final class CoroutineScopeKt {
    private CoroutineScopeKt() {}

    public static CoroutineScope createScope(CoroutineContext context) {
        kotlinx.coroutines.CoroutineScope real = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
        return real::getCoroutineContext;
    }

    public static void cancelScope(kotlinx.coroutines.CoroutineScope scope, CancellationException cause) {
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, cause);
    }
}
