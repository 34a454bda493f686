// Stands for androidx.compose.runtime.ComposablesKt (currentCompositeKeyHash; see df6).
package unnamed;

public final class ComposeKey {
    private ComposeKey() {
    }

    public static int currentKeyHash(androidx.compose.runtime.Composer composer) {
        return df6.c(composer);
    }
}
