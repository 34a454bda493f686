// Stands for Play services Identity's status callback binder that completes a call's task; no
// Play services service runs here to call it.
package unnamed;

import android.os.Binder;

public final class StatusCallbackStub extends Binder {
    public final IdentityApi api;
    public final TaskCompletion completion;

    public StatusCallbackStub(IdentityApi api, TaskCompletion completion, byte kind) {
        this.api = api;
        this.completion = completion;
    }
}
