// Stands for Play services Identity's authorization service proxy.
package unnamed;

import android.os.IBinder;

public final class AuthorizationService extends ServiceProxy {
    public AuthorizationService(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
