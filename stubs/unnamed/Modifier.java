// Stands for androidx.compose.ui.Modifier (one more name; see ModifierWrapper).
package unnamed;

public interface Modifier extends Modifier2 {
}
