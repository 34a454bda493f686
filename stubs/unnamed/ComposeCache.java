// Stands for the Compose compiler's inlined group switch: end the current replace group, start the
// next, and read its remembered slot.
package unnamed;

public final class ComposeCache {
    private ComposeCache() {
    }

    public static Object restartReplaceGroup(int key, androidx.compose.runtime.Composer composer, boolean isNode) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
