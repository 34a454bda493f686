// Stands for androidx.compose.runtime.Composer.Companion (a = Composer.Empty, what qo0.O() gives for an empty slot).
package unnamed;

public final class io0 {
    public static final nh6 a = nh6.EMPTY;

    private io0() {
    }
}
