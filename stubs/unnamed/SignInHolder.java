// Stands for androidx.credentials' sign-in intent controller: its context, request receiver and
// callback executor.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public abstract class SignInHolder implements SelectorLaunchRunner {
    public Context context;
    public Object requestInfo;

    public abstract Executor executor();
}
