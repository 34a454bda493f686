// Stands for androidx.core.content.ContextCompat (mainExecutor = getMainExecutor).
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

public final class ContextUtils {
    private ContextUtils() {
    }

    public static Executor mainExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }

    /** CameraX's ContextUtil.getApplicationContext: the application context (or the context itself). */
    public static Context unwrap(Context context) {
        Context application = context.getApplicationContext();
        return application != null ? application : context;
    }
}
