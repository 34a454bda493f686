// Stands for androidx.compose.runtime.ComposablesKt (currentCompositeKeyHash) and the key hash update of Updater.set.
package unnamed;

public final class CompositeKeys {
    private CompositeKeys() {
    }

    public static int currentHash(androidx.compose.runtime.Composer composer) {
        return df6.c(composer);
    }

    public static int compositeKeyHash(androidx.compose.runtime.Composer composer) {
        return df6.c(composer);
    }

    public static int currentCompositeKeyHash(androidx.compose.runtime.Composer composer) {
        return df6.c(composer);
    }

    public static void applyKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        st0.x(hash, composer, value, setter);
    }
}
