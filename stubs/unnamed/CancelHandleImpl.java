// Stands for the one CancelHandle there is (R8 calls it directly): cancel marks it cancelled.
package unnamed;

public class CancelHandleImpl implements CancelHandle {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
