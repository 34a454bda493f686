// Stands for Play services Identity's sign-in service proxy.
package unnamed;

import android.os.IBinder;

public final class SignInService extends ServiceProxy {
    public SignInService(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
