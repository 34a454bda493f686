// Stands for androidx.compose.foundation.layout.RowScopeInstance.
package unnamed;

public final class RowScopeHolder {
    public static final LayoutScopeWrapper INSTANCE = create();

    private RowScopeHolder() {
    }

    // s04.a builds its own wrapper here rather than reading INSTANCE: each class's initializer
    // reaches the other's, and INSTANCE is still null while this one runs.
    static LayoutScopeWrapper create() {
        return new LayoutScopeWrapper(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE);
    }
}
