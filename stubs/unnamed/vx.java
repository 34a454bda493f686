// Stands for androidx.biometric.BiometricManager.DefaultInjector (the context it reads).
package unnamed;

import android.content.Context;

public final class vx {
    public final Context context;

    public vx(Context context, byte kind) {
        this.context = context;
    }
}
