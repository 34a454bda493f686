/*
 * Choreographer frame callback that passes the owner's vsync listener the delay since the frame's
 * vsync time (clamped at zero), the owner's refresh period and a stored frame time, then stores
 * itself back as the owner's frameCallback.
 */
package unnamed;

import android.view.Choreographer;

public final class VsyncFrameCallback implements Choreographer.FrameCallback {
    public final VsyncScheduler owner;
    public long frameTimeNanos;

    public VsyncFrameCallback(VsyncScheduler owner, long frameTimeNanos) {
        this.owner = owner;
        this.frameTimeNanos = frameTimeNanos;
    }

    @Override
    public final void doFrame(long time) {
        long nanos = System.nanoTime() - time;
        if (nanos < 0L) nanos = 0L;

        VsyncScheduler owner = this.owner;
        owner.vsyncListener.onVsync(nanos, owner.refreshPeriodNanos, this.frameTimeNanos);
        owner.frameCallback = this;
    }
}
