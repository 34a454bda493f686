// Stands for androidx.compose.runtime.ComposablesKt (currentCompositeKeyHash).
package unnamed;

public final class ComposablesKt {
    private ComposablesKt() {
    }

    public static int c(androidx.compose.runtime.Composer composer) {
        return df6.c(composer);
    }
}
