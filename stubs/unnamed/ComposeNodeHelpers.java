// Stands for androidx.compose.runtime.Updater.set of ComposeUiNode.SetCompositeKeyHash (see st0).
package unnamed;

public final class ComposeNodeHelpers {
    private ComposeNodeHelpers() {
    }

    public static void updateNodeIfChanged(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }

    public static void updateCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }
}
