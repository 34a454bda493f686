// Stands for kotlin.Result as pigeon's Kotlin callbacks pass it: a value, or a failure (a Throwable).
package unnamed;

public final class CallResult {
    public final Object value;
    public final boolean failed;
    public final Throwable error;

    public CallResult(Object value) {
        this.failed = value instanceof Throwable;
        this.error = failed ? (Throwable) value : null;
        this.value = failed ? null : value;
    }
}
