// Stands for androidx.core.app.ActivityRecreator's reflection handles (API 26-27 relaunch path).
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreation {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Left null here; ActivityRecreator looks these up by reflection.
     */
    public static Field tokenField;
    public static Field mainThreadField;
    public static Method stopMethod;
    public static Method legacyStopMethod;
    public static Method requestRelaunchMethod;

    private ActivityRecreation() {
    }
}
