// Stands for androidx.camera.core.resolutionselector.ResolutionSelector (CameraX, not served here):
// how a use case's output size is chosen from the camera's sizes. The stand-in cameras give frames
// of their image files' sizes, so the selector is only kept.
package androidx.camera.core.resolutionselector;


public final class ResolutionSelector {
    private final AspectRatioStrategy aspectRatioStrategy;
    private final ResolutionStrategy resolutionStrategy;
    private final ResolutionFilter resolutionFilter;

    public ResolutionSelector(AspectRatioStrategy aspectRatioStrategy, ResolutionStrategy resolutionStrategy,
                              ResolutionFilter resolutionFilter) {
        this.aspectRatioStrategy = aspectRatioStrategy;
        this.resolutionStrategy = resolutionStrategy;
        this.resolutionFilter = resolutionFilter;
    }

    public AspectRatioStrategy getAspectRatioStrategy() {
        return aspectRatioStrategy;
    }

    public ResolutionStrategy getResolutionStrategy() {
        return resolutionStrategy;
    }

    public ResolutionFilter getResolutionFilter() {
        return resolutionFilter;
    }
}
