// Stands for concurrent-futures' ResolvableFuture (a Completer's cancellation future), over the library's AbstractResolvableFuture.
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class SettableResult extends AbstractResolvableFuture<Void> {
}
