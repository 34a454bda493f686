// Stands for androidx.compose.runtime.Updater.set of the composite key hash (see st0), under the questionnaire
// fields' name.
package unnamed;

public final class NodeSetup {
    private NodeSetup() {
    }

    public static void updateNodeKey(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }
}
