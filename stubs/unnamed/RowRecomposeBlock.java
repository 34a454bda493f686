// Stands for the restart lambda of InfoNoteKt's row (R8 lambda group): recomposes the row with the same arguments.
package unnamed;

import me.didit.sdk.features.poa.ui.InfoNoteKt;

public final class RowRecomposeBlock implements BinaryFunction {
    private final Modifier2 modifier;
    private final boolean endAligned;
    private final VerticalAlignment verticalAlignment;
    private final BinaryFunction content;
    private final int changed;
    private final int defaults;

    public RowRecomposeBlock(Modifier2 modifier, boolean endAligned, VerticalAlignment verticalAlignment, BinaryFunction content, int changed, int defaults) {
        this.modifier = modifier;
        this.endAligned = endAligned;
        this.verticalAlignment = verticalAlignment;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return InfoNoteKt.updateInfoNoteRow(modifier, endAligned, verticalAlignment, content, changed, defaults, (Composer) composer, ((Number) force).intValue());
    }
}
