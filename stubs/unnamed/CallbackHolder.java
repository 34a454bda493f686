// Stands for androidx.credentials' CreatePublicKeyCredentialController: its context, request
// receiver and callback executor.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public class CallbackHolder extends CallbackSource {
    public Context context;
    public Object requestInfo;
    public Executor executor;
}
