/*
 * Describes a future through the completer held behind its reference, and falls back to a fixed
 * message once that completer is gone.
 */
package unnamed;

public final class CompleterFutureToString extends FutureBase {
    public final CompleterFuture futureRef;

    public CompleterFutureToString(CompleterFuture future) {
        this.futureRef = future;
    }

    @Override // unnamed.FutureBase
    public final String describe() {
        // A null from completerRef selects the fallback text. Otherwise, for a tag t, the result
        // is tag=[t].
        FutureCompleter completer = (FutureCompleter) this.futureRef.completerRef.get();
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + completer.tag + "]";
    }
}
