// Stands for androidx.compose.foundation.layout.ColumnScopeInstance.
package unnamed;

public final class nk0 {
    public static final LayoutScopeWrapper a = ColumnScopeHolder.INSTANCE;

    private nk0() {
    }
}
