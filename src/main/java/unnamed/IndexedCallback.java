/*
 * Immutable holder pairing a screen source with an integer index and a result callback.
 */
package unnamed;

public final class IndexedCallback {
    public final ScreenSource source;
    public final int index;
    public final ResultCallback2 callback;

    public IndexedCallback(ScreenSource source, int index, ResultCallback2 callback) {
        this.source = source;
        this.index = index;
        this.callback = callback;
    }
}
