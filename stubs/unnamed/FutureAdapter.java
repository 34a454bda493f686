// Stands for androidx.concurrent.futures.CallbackToFutureAdapter.getFuture.
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class FutureAdapter {
    private FutureAdapter() {
    }

    public static PendingFuture getFuture(Callback2 resolver) {
        return new PendingFuture(CallbackToFutureAdapter.getFuture(
                completer -> resolver.attachCompleter(new FutureCompleter(completer))));
    }
}
