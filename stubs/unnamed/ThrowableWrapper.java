// Stands for kotlin.Result.Failure: a failed result holding its exception.
package unnamed;

public final class ThrowableWrapper {
    public final Throwable exception;

    public ThrowableWrapper(Throwable exception) {
        this.exception = exception;
    }
}
