// Stands for androidx.compose.runtime.ComposablesKt (currentCompositeKeyHash).
package unnamed;

public final class ComposerKeys {
    private ComposerKeys() {
    }

    public static int currentKeyHash(androidx.compose.runtime.Composer composer) {
        return df6.c(composer);
    }
}
