// Stands for com.google.android.gms.common.wrappers.Wrappers.packageManager (a wrapper of the
// application context).
package unnamed;

import android.content.Context;

public final class PackageWrappers {
    public final Context context;

    private PackageWrappers(Context context) {
        this.context = context;
    }

    /**
     * Makes a new wrapper each call; Wrappers caches one.
     */
    public static PackageWrappers forContext(Context context) {
        Context application = context.getApplicationContext();
        return new PackageWrappers(application != null ? application : context);
    }
}
