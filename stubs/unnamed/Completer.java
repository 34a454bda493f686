// Stands for concurrent-futures' CallbackToFutureAdapter.Completer as getFuture builds it inline: its tag, cancellation future and the future it completes.
package unnamed;

public final class Completer implements PendingSnapshot {
    public Object tag;
    public SettableResult future;
    public CompleterFuture safeFuture;

    public boolean set(Object value) {
        return safeFuture.complete(value);
    }

    @Override
    public void fail(Exception error) {
        safeFuture.fail(error);
    }
}
