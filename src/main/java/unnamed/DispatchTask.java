/*
 * Wraps an owner and a payload so the payload can be posted to the owner's target when this task
 * runs.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    public final byte variant;
    public final TaskOwner owner;
    public final TaskPayload payload;

    public DispatchTask(TaskOwner owner, TaskPayload payload, byte variant) {
        this.variant = variant;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        byte variant = this.variant;
        TaskPayload payload = this.payload;
        TaskOwner owner = this.owner;
        // Every variant, including any byte other than 0 and 1, posts the payload to
        // owner.target() in the same way.
        switch (variant) {
            case 0:
                owner.target().post(payload);
                return;
            case 1:
                owner.target().post(payload);
                return;
            default:
                owner.target().post(payload);
                return;
        }
    }
}
