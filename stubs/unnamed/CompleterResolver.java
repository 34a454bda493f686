// Stands for concurrent-futures' CallbackToFutureAdapter.Resolver over the Completer that getFuture builds: attaches it and answers a tag.
package unnamed;

public interface CompleterResolver {
    Object provideSurface(Completer completer);
}
