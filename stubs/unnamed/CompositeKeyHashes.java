// Stands for androidx.compose.runtime.ComposablesKt (currentCompositeKeyHash).
package unnamed;

public final class CompositeKeyHashes {
    private CompositeKeyHashes() {
    }

    public static int getCompositeKeyHash(androidx.compose.runtime.Composer composer) {
        return df6.c(composer);
    }

    public static int current(androidx.compose.runtime.Composer composer) {
        return df6.c(composer);
    }

    public static int currentHash(androidx.compose.runtime.Composer composer) {
        return df6.c(composer);
    }
}
