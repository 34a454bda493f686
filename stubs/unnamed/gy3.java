// Stands for kotlin.Result.Failure: a failed result holding its exception.
package unnamed;

public final class gy3 {
    public final Throwable exception;

    public gy3(Throwable exception) {
        this.exception = exception;
    }
}
