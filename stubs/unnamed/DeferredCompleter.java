// Stands for kotlinx.coroutines' CompletableDeferredImpl made with no parent (the build's CallbackCompleter is the CompletableDeferred interface): submit completes it.
package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public final class DeferredCompleter implements AwaitResultSource {
    public final CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred((Job) null);

    @Override
    public boolean submit(Object result) {
        return deferred.complete(result);
    }
}
