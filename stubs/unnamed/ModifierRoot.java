// Stands for androidx.compose.ui.Modifier.Companion (one more name; ModifierWrapper.EMPTY is the instance).
package unnamed;

public interface ModifierRoot extends Modifier2 {
    ModifierWrapper INSTANCE = ModifierWrapper.EMPTY;
}
