// Stands for androidx.core.util.Preconditions.checkState (message first).
package unnamed;

import androidx.core.util.Preconditions;

public final class Conditions {
    private Conditions() {
    }

    public static void check(String message, boolean expression) {
        Preconditions.checkState(expression, message);
    }
}
