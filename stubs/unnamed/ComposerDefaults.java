// Stands for androidx.compose.runtime.Composer.Companion's Empty, what rememberedValue gives for an empty slot.
package unnamed;

public final class ComposerDefaults {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();

    private ComposerDefaults() {
    }
}
