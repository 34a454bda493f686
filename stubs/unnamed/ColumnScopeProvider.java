// Stands for androidx.compose.foundation.layout.ColumnScopeInstance (weight in a column).
package unnamed;

public final class ColumnScopeProvider {
    public static final ColumnScopeProvider INSTANCE = new ColumnScopeProvider();

    private ColumnScopeProvider() {
    }

    public ModifierWrapper weight(androidx.compose.ui.Modifier modifier, float weight, boolean fill) {
        return ModifierWrapper.of(androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.weight(ModifierWrapper.unwrap(modifier), weight, fill));
    }
}
