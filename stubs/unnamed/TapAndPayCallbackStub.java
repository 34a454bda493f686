// Stands for the Tap and Pay service callbacks binder that completes an issuer call's task; no
// Play services service runs here to call it.
package unnamed;

import android.os.Binder;

public final class TapAndPayCallbackStub extends Binder {
    public final TapAndPayApi api;
    public final TaskCompletion completion;

    public TapAndPayCallbackStub(TapAndPayApi api, TaskCompletion completion, byte kind) {
        this.api = api;
        this.completion = completion;
    }
}
