// Stands for androidx.compose.runtime.ComposablesKt (currentCompositeKeyHash; see df6).
package unnamed;

public final class CompositionUtils {
    private CompositionUtils() {
    }

    public static int currentCompositeKeyHash(androidx.compose.runtime.Composer composer) {
        return df6.c(composer);
    }
}
