// Stands for the Tap and Pay service proxy.
package unnamed;

import android.os.IBinder;

public final class TapAndPayService extends TapAndPayProxy {
    public TapAndPayService(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
