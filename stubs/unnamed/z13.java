// Stands for androidx.compose.ui.Modifier (first of its renamed names; ModifierWrapper is the one instance).
package unnamed;

public interface z13 extends androidx.compose.ui.Modifier {
    @Override
    ModifierWrapper then(androidx.compose.ui.Modifier other);

    default ModifierWrapper e(androidx.compose.ui.Modifier other) {
        return then(other);
    }
}
