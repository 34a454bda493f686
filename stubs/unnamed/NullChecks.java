// Stands for kotlin.Result (boxed): value is the result or a ThrowableWrapper (Result.Failure).
package unnamed;

public final class NullChecks {
    public final Object value;

    public NullChecks(Object value) {
        this.value = value;
    }

    public static Throwable exceptionOrNull(Object value) {
        return value instanceof ThrowableWrapper ? ((ThrowableWrapper) value).exception : null;
    }
}
