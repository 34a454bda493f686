// Stands for androidx.compose.ui.node.ComposeUiNode, whose Companion the compiled code touches before the setters.
package unnamed;

public final class ComposeRuntime {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion companion = androidx.compose.ui.node.ComposeUiNode.Companion;

    private ComposeRuntime() {
    }

    /** Updater.set of the composite key hash (ComposeUiNode.SetCompositeKeyHash; see st0). */
    public static void setCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }

    /** The error a when over an enum throws when no branch matches (inside the group keyed key). */
    public static RuntimeException invalidBranch(int key, androidx.compose.runtime.Composer composer, boolean unused) {
        return new kotlin.NoWhenBranchMatchedException();
    }
}
