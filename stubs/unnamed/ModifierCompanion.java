// Stands for androidx.compose.ui.Modifier.Companion, the empty modifier.
package unnamed;

public final class ModifierCompanion {
    public static final ModifierWrapper INSTANCE = ModifierWrapper.EMPTY;

    private ModifierCompanion() {
    }
}
