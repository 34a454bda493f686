// Stands for androidx.concurrent.futures.CallbackToFutureAdapter.Resolver: attaches the completer
// of the future being made and answers a tag for it.
package unnamed;

public interface Callback2 {
    Object attachCompleter(FutureCompleter completer);
}
