// Stands for androidx.compose.ui.Modifier.Companion, the empty modifier.
package unnamed;

public final class UiModifiers {
    public static final ModifierWrapper EMPTY = ModifierWrapper.EMPTY;

    private UiModifiers() {
    }
}
