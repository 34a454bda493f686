// Stands for androidx.core.view.ScrollFeedbackProviderCompat's provider interface (newer than the core served here).
package unnamed;

public interface ScrollFeedbackListener {
    void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);

    void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels);
}
