// Stands for a Kotlin lambda passed as android.view.Choreographer.FrameCallback; kind 0: the face loop clock's frame delivery.
package unnamed;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    private final kotlin.jvm.functions.Function1 callback;
    private final byte kind;

    public FrameCallbackAdapter(kotlin.jvm.functions.Function1 callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (kind == 0) {
            me.didit.sdk.features.face.detection.ChoreographerFrameClock.deliverFrame((ActionsHolder) callback, frameTimeNanos);
            return;
        }
        throw new IllegalStateException("FrameCallbackAdapter kind " + kind);
    }
}
