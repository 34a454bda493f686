// Stands for an R8-merged lambda class of the SDK: kind 0 is CompanyCard's remembered click, calling its onClick.
package unnamed;

import me.didit.sdk.features.kyb.components.CompanyCardKt;

public final class CardClickAction implements ActionCallback {
    private final ActionCallback onClick;
    private final byte kind;

    public CardClickAction(ActionCallback onClick, byte kind) {
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return CompanyCardKt.CompanyCardClick(onClick);
        }
        throw new IllegalArgumentException("No lambda " + kind);
    }
}
