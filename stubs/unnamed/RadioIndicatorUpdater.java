// Stands for the SDK's compiled restart lambda of the document card's radio indicator (an R8 lambda group, kind 1): recompose it with the same arguments.
package unnamed;

import me.didit.sdk.features.document.components.DocumentSelectorCardKt;

public final class RadioIndicatorUpdater implements BinaryFunction {
    private final boolean selected;
    private final Modifier modifier;
    private final int changed;
    private final int defaults;
    public RadioIndicatorUpdater(boolean selected, Modifier modifier, int changed, int defaults, byte kind) {
        this.selected = selected;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return DocumentSelectorCardKt.restartRadioIndicator(selected, modifier, changed, defaults, (Composer) composer, ((Number) force).intValue());
    }
}
