// Stands for androidx.compose.runtime.Updater (set) and the composite key hash update (see ii6, st0); and, as a
// type, kotlin.jvm.functions.Function2 as one of ComposeUiNode's setters (see ComposeNodeKeys).
package unnamed;

public interface ComposeUpdater extends kotlin.jvm.functions.Function2 {
    static void set(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter, Object value) {
        ii6.b(composer, setter, value);
    }

    static void updateNode(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }
}
