// Stands for kotlin.jvm.functions.Function2 as one of ComposeUiNode's setters (one more name; see ue).
package unnamed;

public interface NodeSetter extends NodeUpdater {
    static void set(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter, Object value) {
        ii6.b(composer, setter, value);
    }

    static void updateKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }

    /** The alignment Arrangement.spacedBy(space) hands to SpacedAligned: none. */
    NodeSetter spacingAlignment = null;

    /** The alignment Arrangement.spacedBy(space) hands to SpacedAligned, under the contact kit's name: none. */
    NodeSetter SPACED_ALIGNMENT = null;
}
