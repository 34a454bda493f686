// Stands for Compose ui's FocusTraversalKt.isEligibleForFocusSearch: an attached target on a placed node.
package unnamed;

public final class FocusChecks {
    private FocusChecks() {
    }

    public static boolean isEligible(FocusEntry entry) {
        return entry.attached && entry.node != null && entry.node.placed;
    }
}
