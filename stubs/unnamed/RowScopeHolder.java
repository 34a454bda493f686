// Stands for androidx.compose.foundation.layout.RowScopeInstance.
package unnamed;

public final class RowScopeHolder {
    public static final LayoutScopeWrapper INSTANCE = new LayoutScopeWrapper(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE);

    private RowScopeHolder() {
    }
}
