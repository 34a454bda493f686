// Stands for androidx.compose.runtime.ComposablesKt (currentCompositeKeyHash; see CompositeKeys).
package unnamed;

public final class CompositeHash {
    private CompositeHash() {
    }

    public static int currentCompositeKeyHash(androidx.compose.runtime.Composer composer) {
        return CompositeKeys.currentCompositeKeyHash(composer);
    }
}
