// Stands for com.google.common.base.Preconditions.checkState failing: an IllegalStateException.
package unnamed;

public final class StateErrors {
    private StateErrors() {
    }

    public static void raise() {
        throw new IllegalStateException();
    }
}
