// Stands for a DisposableEffect's owner whose disposal runs its callback (unidentified).
package unnamed;

public final class DisposeHook {
    public final ActionCallback callback;

    public DisposeHook(ActionCallback callback) {
        this.callback = callback;
    }
}
