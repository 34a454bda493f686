// Stands for androidx.compose.runtime.ComposablesKt (currentCompositeKeyHash).
package unnamed;

public final class CompositeKeyHasher {
    private CompositeKeyHasher() {
    }

    public static int currentHash(androidx.compose.runtime.Composer composer) {
        return df6.c(composer);
    }

    public static int hash(androidx.compose.runtime.Composer composer) {
        return df6.c(composer);
    }

    public static int currentKey(androidx.compose.runtime.Composer composer) {
        return df6.c(composer);
    }
}
