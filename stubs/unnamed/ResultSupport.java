// Stands for kotlin.Result (exceptionOrNull).
package unnamed;

public final class ResultSupport {
    private ResultSupport() {
    }

    public static Throwable exceptionOf(Object result) {
        return result instanceof FailedResult ? ((FailedResult) result).exception : null;
    }
}
