// Stands for the SDK's compiled restart lambda of LoopingVideoWithPoster (an R8 lambda class): recompose it
// with the same arguments.
package unnamed;

import me.didit.sdk.features.face.ui.SelfieIntroVideoKt;

public final class LoopingVideoWithPosterUpdater implements BinaryFunction {
    private final int videoResId;
    private final boolean playVideo;
    private final Modifier2 modifier;
    private final BinaryFunction poster;
    private final int changed;

    public LoopingVideoWithPosterUpdater(int videoResId, boolean playVideo, Modifier2 modifier, BinaryFunction poster, int changed) {
        this.videoResId = videoResId;
        this.playVideo = playVideo;
        this.modifier = modifier;
        this.poster = poster;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return SelfieIntroVideoKt.restartLoopingVideoWithPoster(videoResId, playVideo, modifier, poster, changed, (Composer) composer, ((Integer) force).intValue());
    }
}
