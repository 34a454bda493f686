// Stands for androidx.biometric.BiometricManager (l = canAuthenticate).
package unnamed;

import androidx.biometric.BiometricManager;

public final class zk {
    private final BiometricManager manager;

    public zk(vx injector) {
        this.manager = BiometricManager.from(injector.context);
    }

    public int l(int authenticators) {
        return manager.canAuthenticate(authenticators);
    }
}
