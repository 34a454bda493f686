// Stands for the SDK's compiled restart lambda of SectionLabel (an R8 lambda group, kind 3): recompose the label
// with the same arguments.
package unnamed;

import me.didit.sdk.ui.components.SectionLabelKt;

public final class SectionLabelUpdate implements BinaryFunction {
    private final String label;
    private final Modifier2 modifier;
    private final int changed;
    private final int defaults;

    public SectionLabelUpdate(String label, Modifier2 modifier, int changed, int defaults, byte kind) {
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        SectionLabelKt.SectionLabel(label, modifier, (Composer) composer, UpdateFlags.updateChanged(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
