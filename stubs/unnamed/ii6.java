// Stands for androidx.compose.runtime.Updater.set: sets a node property when inserting or when the value changed.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ii6 {
    private ii6() {
    }

    public static void b(androidx.compose.runtime.Composer composer, Function2 setter, Object value) {
        Object real = Holders.unwrap(value);
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), real)) {
            composer.updateRememberedValue(real);
            composer.apply(real, setter);
        }
    }
}
