// Stands for kotlinx.coroutines.android.HandlerContext (its handler).
package unnamed;

import android.os.Handler;

public class HandlerRef {
    public final Handler handler;

    public HandlerRef(Handler handler) {
        this.handler = handler;
    }
}
