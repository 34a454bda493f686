// Stands for androidx.compose.ui.Modifier.Companion, the empty modifier.
package unnamed;

public final class ComposeDefaults {
    public static final ModifierWrapper INSTANCE = ModifierWrapper.EMPTY;
    public static final ModifierWrapper EMPTY_MODIFIER = INSTANCE;
    public static final ModifierWrapper empty = INSTANCE;
    public static final ModifierWrapper DEFAULT = INSTANCE;
    public static final ModifierWrapper modifier = INSTANCE;
    public static final ModifierWrapper a = INSTANCE;
    public static final ModifierWrapper EMPTY = INSTANCE;
    public static final ModifierWrapper MODIFIER = INSTANCE;

    private ComposeDefaults() {
    }
}
