// Stands for androidx.compose.foundation.layout.ColumnScopeInstance, the column scope AnimatedVisibility runs in.
package unnamed;

public final class AnimationDefaults {
    public static final Object MODIFIER = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;

    private AnimationDefaults() {
    }
}
