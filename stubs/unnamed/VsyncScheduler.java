// Stands for io.flutter.view.VsyncWaiter: the engine's vsync listener, the display's refresh period,
// and the frame callback it hands Choreographer (kept for reuse).
package unnamed;

public final class VsyncScheduler {
    public final Listener vsyncListener;
    public long refreshPeriodNanos;
    public VsyncFrameCallback frameCallback;

    public VsyncScheduler(Listener vsyncListener, long refreshPeriodNanos) {
        this.vsyncListener = vsyncListener;
        this.refreshPeriodNanos = refreshPeriodNanos;
    }

    /** FlutterJNI's onVsync. */
    public interface Listener {
        void onVsync(long frameDelayNanos, long refreshPeriodNanos, long cookie);
    }
}
