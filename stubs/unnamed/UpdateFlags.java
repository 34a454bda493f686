// Stands for androidx.compose.runtime.RecomposeScopeImplKt (updateChangedFlags).
package unnamed;

public final class UpdateFlags {
    private UpdateFlags() {
    }

    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int update(int flags) {
        return updateChangedFlags(flags);
    }

    public static int updateChanged(int flags) {
        return updateChangedFlags(flags);
    }

    public static int c(int flags) {
        return updateChangedFlags(flags);
    }

    public static int adjust(int flags) {
        return updateChangedFlags(flags);
    }
}
