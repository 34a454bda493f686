// Stands for the SDK's compiled lambda group of the ID-method picker's actions without an argument (kind 2: the ID
// lookup was chosen).
package unnamed;

import me.didit.sdk.features.idmethods.ui.IdMethodsEntryScreenKt;

public final class TaggedAction implements ActionCallback {
    private final ActionsHolder onSelectionChanged;
    private final byte kind;

    public TaggedAction(ActionsHolder onSelectionChanged, byte kind) {
        this.onSelectionChanged = onSelectionChanged;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return IdMethodsEntryScreenKt.selectIdLookup(onSelectionChanged);
    }
}
