// Stands for a credentials controller's ResultReceiver: results from the hidden activity arrive on
// its handler.
package unnamed;

import android.os.Handler;
import android.os.ResultReceiver;

public final class HandlerCallback extends ResultReceiver {
    public final Object controller;

    public HandlerCallback(Object controller, Handler handler, byte kind) {
        super(handler);
        this.controller = controller;
    }
}
