// Stands for kotlin.Result: a value, or a ThrowableWrapper (Result.Failure) holding what was thrown.
package unnamed;

public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    public static Throwable exceptionOrNull(Object value) {
        return value instanceof ThrowableWrapper ? ((ThrowableWrapper) value).exception : null;
    }
}
