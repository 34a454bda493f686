// Stands for the SDK's R8-merged restart lambda group of VfNote: kind 4 (an annotated text) and kind 3 (a plain
// text) recompose it with the same arguments.
package unnamed;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.ui.components.FlowMarkTone;
import me.didit.sdk.ui.components.VfBlocksKt;

public final class NoteUpdater implements Function2 {
    private final Object text;
    private final Modifier2 modifier;
    private final int icon;
    private final FlowMarkTone tone;
    private final ThreeArgFunction content;
    private final int changed;
    private final int defaults;
    private final byte kind;

    public NoteUpdater(Object text, Modifier2 modifier, int icon, FlowMarkTone tone, ThreeArgFunction content, int changed,
            int defaults, byte kind) {
        this.text = text;
        this.modifier = modifier;
        this.icon = icon;
        this.tone = tone;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        if (kind == 4) {
            return VfBlocksKt.restartVfNote((Insets) text, modifier, icon, tone, content, changed, defaults, (Composer) composer,
                    (Integer) force);
        }
        return VfBlocksKt.restartVfStringNote((String) text, modifier, icon, tone, content, changed, defaults,
                (Composer) composer, (Integer) force);
    }
}
