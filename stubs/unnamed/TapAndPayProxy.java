// Stands for the Tap and Pay library's own copy of the base binder proxy.
package unnamed;

import android.os.IBinder;

public class TapAndPayProxy extends ServiceProxy {
    public TapAndPayProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
