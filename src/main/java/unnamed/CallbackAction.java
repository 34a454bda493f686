// An SDK lambda group under an R8-style name: kind 2 is DocumentGroupCard's add-button click.
package unnamed;

import me.didit.sdk.features.kyb.components.DocumentGroupCardKt;

public final class CallbackAction implements ActionCallback {
    private final ActionCallback onClick;
    private final byte kind;

    public CallbackAction(ActionCallback onClick, byte kind) {
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 2) {
            throw new IllegalStateException("CallbackAction kind " + kind);
        }
        return DocumentGroupCardKt.invokeAddClick(onClick);
    }
}
