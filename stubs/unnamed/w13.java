// Stands for androidx.compose.ui.Modifier.Companion, the empty modifier.
package unnamed;

public final class w13 {
    public static final ModifierWrapper a = ModifierWrapper.EMPTY;

    private w13() {
    }
}
