// Stands for androidx.compose.foundation.layout.RowScopeInstance (see RowScopeHolder).
package unnamed;

public final class RowItemScopeInstance {
    private RowItemScopeInstance() {
    }

    public static final LayoutScopeWrapper INSTANCE = RowScopeHolder.INSTANCE;
}
