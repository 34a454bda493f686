// Stands for androidx.compose.runtime.Composer.Companion (a = Composer.Empty, what rememberedValue gives for an empty slot).
package unnamed;

public final class io0 {
    public static final Object a = androidx.compose.runtime.Composer.Companion.getEmpty();

    private io0() {
    }
}
