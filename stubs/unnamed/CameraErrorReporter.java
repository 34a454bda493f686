// Stands for Kotlin's Int arithmetic: a * b + c + d, as the compiler folds it.
package unnamed;

public final class CameraErrorReporter {
    private CameraErrorReporter() {
    }

    public static int mulAdd(int a, int b, int c, int d) {
        return a * b + c + d;
    }

    /** Three androidx.compose.runtime.Composer group ends in a row, which R8 merged in (see GroupEnds). */
    public static void endGroups(ComposerImpl composer, boolean first, boolean second, boolean third) {
        GroupEnds.endGroups(composer, first, second, third);
    }

    /** A two-part string template (Flutter's "No such SystemUiOverlay: " + name). */
    public static String format(String a, String b) {
        return a + b;
    }

    /** The compiled form of a when without a matching branch: throws kotlin.NoWhenBranchMatchedException. */
    public static void report() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
