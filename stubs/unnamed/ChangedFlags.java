// Stands for androidx.compose.runtime.RecomposeScopeImplKt (updateChangedFlags).
package unnamed;

public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int update(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateChangedFlags(int flags) {
        return update(flags);
    }
}
