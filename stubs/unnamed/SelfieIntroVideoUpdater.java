// Stands for the SDK's compiled restart lambda of SelfieIntroVideo (an R8 lambda class): recompose the loop
// with the same arguments.
package unnamed;

import me.didit.sdk.features.face.ui.SelfieIntroVideoKt;
import me.didit.sdk.features.face.ui.SelfieLoop;

public final class SelfieIntroVideoUpdater implements BinaryFunction {
    private final SelfieLoop loop;
    private final String testTag;
    private final Modifier2 modifier;
    private final float height;
    private final int changed;
    private final int defaults;

    public SelfieIntroVideoUpdater(SelfieLoop loop, String testTag, Modifier2 modifier, float height, int changed, int defaults) {
        this.loop = loop;
        this.testTag = testTag;
        this.modifier = modifier;
        this.height = height;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return SelfieIntroVideoKt.restartSelfieIntroVideo(loop, testTag, modifier, height, changed, defaults, (Composer) composer, ((Integer) force).intValue());
    }
}
