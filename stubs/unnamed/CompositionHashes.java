// Stands for androidx.compose.runtime.ComposablesKt (currentCompositeKeyHash).
package unnamed;

public final class CompositionHashes {
    private CompositionHashes() {
    }

    public static int c(androidx.compose.runtime.Composer composer) {
        return df6.c(composer);
    }

    public static int currentCompositeKeyHash(androidx.compose.runtime.Composer composer) {
        return df6.c(composer);
    }

    public static int currentKeyHash(androidx.compose.runtime.Composer composer) {
        return df6.c(composer);
    }
}
