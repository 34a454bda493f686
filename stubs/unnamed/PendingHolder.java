// Stands for a DisposableEffect's owner whose pending value is cleared on disposal (unidentified).
package unnamed;

public final class PendingHolder {
    public Object pending;
}
