// Stands for kotlin.jvm.functions.Function2 as one of ComposeUiNode's setters (one more name; see ue).
package unnamed;


public interface NodeUpdater extends ComposeSlot {
    static void set(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter, Object value) {
        ii6.b(composer, setter, value);
    }

    static void applyKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }

    static void updateCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }
    /** The alignment Arrangement.spacedBy(space) hands to SpacedAligned: none. */
    NodeUpdater l = null;

    /** The composite key hash update under its R8 name. */
    static void x(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        updateCompositeKeyHash(hash, composer, value, setter);
    }
}
