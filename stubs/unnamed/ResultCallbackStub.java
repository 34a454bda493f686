// Stands for Play services Identity's result callback binder (authorization, sign-in intent) that
// completes a call's task; no Play services service runs here to call it.
package unnamed;

import android.os.Binder;

public final class ResultCallbackStub extends Binder {
    public final IdentityApi api;
    public final TaskCompletion completion;

    public ResultCallbackStub(IdentityApi api, TaskCompletion completion) {
        this.api = api;
        this.completion = completion;
    }

    public ResultCallbackStub(IdentityApi api, TaskCompletion completion, byte kind, boolean flag) {
        this(api, completion);
    }
}
