// Stands for the runnable PlatformPlugin posts on a system UI visibility change (R8 merged kinds):
// the bars show unless the new flags hold SYSTEM_UI_FLAG_FULLSCREEN (4).
package unnamed;

public final class VisibilityRunnable implements Runnable {
    private final SystemUiVisibilityListener listener;
    private final int visibility;

    public VisibilityRunnable(SystemUiVisibilityListener listener, int visibility, byte kind) {
        this.listener = listener;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        listener.host.systemChromeChanged((visibility & 4) == 0);
    }
}
