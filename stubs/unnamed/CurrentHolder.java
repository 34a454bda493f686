// Stands for a DisposableEffect's owner whose current value is cleared on disposal (unidentified).
package unnamed;

public final class CurrentHolder {
    public Object current;
}
