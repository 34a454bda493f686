// Stands for androidx.compose.foundation.layout.ColumnScopeInstance.
package unnamed;

public final class ColumnScopeHolder {
    /**
     * A LayoutScopeWrapper, not ColumnScopeInstance's own singleton.
     */
    public static final LayoutScopeWrapper INSTANCE = new LayoutScopeWrapper(androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE);

    private ColumnScopeHolder() {
    }
}
