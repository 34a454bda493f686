/*
 * Stores the context and a HandlerCallback bound to the main looper; cancellationSignal, executor
 * and callback are not set by the constructor, so they start null until assigned.
 */
package unnamed;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class BiometricAuthHandler extends CancelableOperation {
    public final Context context;
    public CancellationSignal cancellationSignal;
    public Executor executor;
    public final HandlerCallback authCallback;
    public Observer callback;


    public BiometricAuthHandler(Context context) {
        super();
        this.context = context;
        this.authCallback = new HandlerCallback(this, new Handler(Looper.getMainLooper()), (byte) 0);
    }
}
