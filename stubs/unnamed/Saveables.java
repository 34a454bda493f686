// Stands for androidx.compose.runtime.saveable.RememberSaveableKt (rememberSaveable with inputs, saver and init).
package unnamed;

public final class Saveables {
    private Saveables() {
    }

    /** rememberSaveable(inputs, saver, init); mask bit 1 leaves the saver at autoSaver, bit 2 the key at the composite key. */
    public static Object rememberSaveable(Object[] inputs, androidx.compose.runtime.saveable.Saver saver, kotlin.jvm.functions.Function0 init,
            androidx.compose.runtime.Composer composer, int changed, int mask) {
        return androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(inputs, saver, null, (kotlin.jvm.functions.Function0<Object>) init, composer, changed, mask);
    }
}
