/*
 * Forwards handwriting gesture calls to the connection held by the base class; with no connection,
 * perform drops the gesture without calling the consumer and preview returns false.
 */
package unnamed;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public final class HandwritingDelegate extends HandwritingDelegateBase {
    public HandwritingDelegate(GestureInputConnection view, ConnectionCallback adjustPan) {
        super(view, adjustPan);
    }

    @Override
    public final void performHandwritingGesture(HandwritingGesture gesture, Executor executor, IntConsumer consumer) {
        // Read once into a local so the null check and the call use the same reference.
        GestureInputConnection delegate = this.connection;
        if (delegate != null) {
            delegate.performHandwritingGesture(gesture, executor, consumer);
        }
    }

    @Override
    public final boolean previewHandwritingGesture(PreviewableHandwritingGesture gesture, CancellationSignal signal) {
        GestureInputConnection delegate = this.connection;
        if (delegate != null) {
            return delegate.previewHandwritingGesture(gesture, signal);
        }
        return false;
    }
}
