// Stands for kotlin.jvm.internal.Intrinsics.throwNpe.
package unnamed;

public final class NullErrors {
    private NullErrors() {
    }

    public static void raise() {
        throw new NullPointerException();
    }
}
