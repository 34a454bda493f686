// Stands for Kotlin's Int arithmetic: a * b + c + d, as the compiler folds it.
package unnamed;

public final class CameraErrorReporter {
    private CameraErrorReporter() {
    }

    public static int mulAdd(int a, int b, int c, int d) {
        return a * b + c + d;
    }
}
