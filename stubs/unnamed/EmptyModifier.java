// Stands for androidx.compose.ui.Modifier.Companion, the empty modifier (also a name of the Modifier type; see ModifierWrapper).
package unnamed;

public interface EmptyModifier extends w13 {
    ModifierWrapper INSTANCE = ModifierWrapper.EMPTY;
}
