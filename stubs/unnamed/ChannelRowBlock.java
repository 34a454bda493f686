// Stands for the restart lambda of ChannelSelectorKt's channel row (R8-merged group; kind 1): recomposes the row
// with the same arguments.
package unnamed;

import me.didit.sdk.features.phone.components.ChannelSelectorKt;
import me.didit.sdk.models.session.PhoneChannel;

public final class ChannelRowBlock implements kotlin.jvm.functions.Function2 {
    private final PhoneChannel channel;
    private final boolean selected;
    private final ActionCallback onClick;
    private final int changed;

    public ChannelRowBlock(PhoneChannel channel, boolean selected, ActionCallback onClick, int changed, byte kind) {
        this.channel = channel;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        return ChannelSelectorKt.wrapChannelRow(channel, selected, onClick, changed, (Composer) composer, ((Integer) ignored).intValue());
    }
}
