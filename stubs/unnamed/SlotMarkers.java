// Stands for androidx.compose.runtime.Composer.Companion's Empty (what rememberedValue gives for an empty slot).
package unnamed;

public final class SlotMarkers {
    public static final Object EMPTY = ComposerEmpty.EMPTY;

    private SlotMarkers() {
    }
}
