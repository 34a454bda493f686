// Stands for the tag object a CallbackToFutureAdapter resolver answers, holding its completer.
package unnamed;

public final class CompleterHandle {
    public final FutureCompleter completer;

    public CompleterHandle(FutureCompleter completer) {
        this.completer = completer;
    }
}
