// Stands for kotlinx.coroutines.BuildersKt (runBlocking).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Rethrows interruption as IllegalStateException, unlike runBlocking.
 */
public final class Coroutines {
    private Coroutines() {
    }

    public static Object runBlocking(CoroutineContext context, Function2 block) {
        try {
            return kotlinx.coroutines.BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
