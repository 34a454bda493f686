// Stands for androidx.compose.runtime.Updater's composite key hash write (one more name; see st0).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class NodeKeyHelper {
    private NodeKeyHelper() {
    }

    public static void applyKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, Function2 setter) {
        st0.x(hash, composer, value, setter);
    }
}
