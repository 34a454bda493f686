// Stands for the SDK's restart lambda of VfMark: recompose it with the same arguments.
package unnamed;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.ui.components.FlowMarkTone;
import me.didit.sdk.ui.components.VfBlocksKt;

public final class MarkUpdater implements Function2 {
    private final int icon;
    private final FlowMarkTone tone;
    private final float size;
    private final float markSize;
    private final int changed;
    private final int defaults;

    public MarkUpdater(int icon, FlowMarkTone tone, float size, float markSize, int changed, int defaults) {
        this.icon = icon;
        this.tone = tone;
        this.size = size;
        this.markSize = markSize;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return VfBlocksKt.restartVfMark(icon, tone, size, markSize, changed, defaults, (Composer) composer, (Integer) force);
    }
}
