// Stands for androidx.compose.ui.Modifier (one more name; see ModifierWrapper).
package unnamed;

public interface UiModifier extends Modifier {
}
