// Stands for the tag object a CallbackToFutureAdapter resolver answers, holding its completer and
// whether the future was cancelled.
package unnamed;

public final class CompleterHandle {
    public final FutureCompleter completer;
    public volatile boolean cancelled;

    public CompleterHandle(FutureCompleter completer) {
        this.completer = completer;
    }
}
