// Stands for Compose ui's semantics AccessibilityAction (its label and action).
package unnamed;

public final class ActionHolder {
    public final String label;
    public final Object callback;

    public ActionHolder(String label, Object callback) {
        this.label = label;
        this.callback = callback;
    }
}
