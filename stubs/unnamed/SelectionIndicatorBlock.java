// Stands for the restart lambda of ChannelSelectorKt.SelectionRadioIndicator (R8-merged group; kind 0):
// recomposes the indicator with the same arguments.
package unnamed;

import me.didit.sdk.features.phone.components.ChannelSelectorKt;

public final class SelectionIndicatorBlock implements kotlin.jvm.functions.Function2 {
    private final boolean selected;
    private final int changed;

    public SelectionIndicatorBlock(boolean selected, int changed, byte kind) {
        this.selected = selected;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        return ChannelSelectorKt.wrapSelectionRadioIndicator(selected, changed, (Composer) composer, ((Integer) ignored).intValue());
    }
}
