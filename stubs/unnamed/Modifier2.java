// Stands for androidx.compose.ui.Modifier (one more name; see ModifierWrapper).
package unnamed;

public interface Modifier2 extends z13 {
    /** Modifier.Companion, the empty modifier. */
    ModifierWrapper INSTANCE = ModifierWrapper.EMPTY;
}
