// Stands for androidx.compose.runtime.Composer.Companion's Empty, what rememberedValue gives for an empty slot.
package unnamed;

public final class ComposerEmpty {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();
    public static final Object INSTANCE = EMPTY;
    public static final Object Empty = EMPTY;
    public static final Object value = EMPTY;
    public static final Object empty = EMPTY;
    public static final Object VALUE = EMPTY;
    public static final Object a = EMPTY;

    private ComposerEmpty() {
    }
}
