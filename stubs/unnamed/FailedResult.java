// Stands for kotlin.Result.Failure.
package unnamed;

/** The value a failed runCatching holds in place of its result. */
public final class FailedResult {
    public final Throwable exception;

    public FailedResult(Throwable exception) {
        this.exception = exception;
    }
}
