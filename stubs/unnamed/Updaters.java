// Stands for androidx.compose.runtime.Updater (set: a node property, when inserting or changed) under one more name.
package unnamed;

public final class Updaters {
    private Updaters() {
    }

    public static void set(androidx.compose.runtime.Composer composer, kotlin.jvm.functions.Function2 setter, Object value) {
        ii6.b(composer, setter, value);
    }
}
