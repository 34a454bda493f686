// Stands for the inlined tail of androidx.compose.runtime.Updater.set for the composite key hash: remember it and apply the setter;
// i is the outline R8 made of closing one replace group and opening the next, reading its remembered value.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class st0 {
    private st0() {
    }

    public static void x(int hash, androidx.compose.runtime.Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    public static Object i(int key, androidx.compose.runtime.Composer composer, boolean isNode) {
        ComposerWrapper.of(composer).p(isNode);
        composer.startReplaceGroup(key);
        // The runtime's empty marker as the compiled code compares it (io0.a), as qo0.O() gives it.
        return ComposerWrapper.of(composer).O();
    }

    /** An empty replace group, then NoWhenBranchMatchedException (see ComposeHelpers.invalidBranch), under its R8 name e. */
    public static RuntimeException e(int key, androidx.compose.runtime.Composer composer, boolean unused) {
        return ComposeHelpers.invalidBranch(key, composer, unused);
    }
}
