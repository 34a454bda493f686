// Stands for androidx.compose.runtime.ComposablesKt (currentCompositeKeyHash).
package unnamed;

public final class CompositeKeyHash {
    private CompositeKeyHash() {
    }

    public static int current(androidx.compose.runtime.Composer composer) {
        return df6.c(composer);
    }
}
