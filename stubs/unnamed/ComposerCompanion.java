// Stands for androidx.compose.runtime.Composer.Companion's Empty, what rememberedValue gives for an empty slot.
package unnamed;

public final class ComposerCompanion {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();
    public static final Object instance = EMPTY;

    private ComposerCompanion() {
    }
}
