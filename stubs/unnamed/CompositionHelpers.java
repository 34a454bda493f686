// Stands for androidx.compose.runtime.Updater's composite key hash update (see CompositeKeys).
package unnamed;

public final class CompositionHelpers {
    private CompositionHelpers() {
    }

    public static void applyKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        CompositeKeys.applyKeyHash(hash, composer, value, setter);
    }

    /** Updater.set of the composite key hash (R8's name in the NFC fallback renderer). */
    public static void updateKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        CompositeKeys.applyKeyHash(hash, composer, value, setter);
    }
}
