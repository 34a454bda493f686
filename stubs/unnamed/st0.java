// Stands for the inlined tail of androidx.compose.runtime.Updater.set for the composite key hash: remember it and apply the setter.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class st0 {
    private st0() {
    }

    public static void x(int hash, androidx.compose.runtime.Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }
}
