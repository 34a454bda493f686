// Stands for androidx.compose.ui.Modifier.Companion, the empty modifier (also a name of the Modifier type; see ModifierWrapper).
package unnamed;

public interface ModifierCompanion extends Modifier2, ModifierRoot {
    ModifierWrapper INSTANCE = ModifierWrapper.EMPTY;
}
