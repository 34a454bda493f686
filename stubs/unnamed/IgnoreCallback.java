// Stands for an R8-merged group of no-op lambdas () -> Unit, one kind per source lambda; kinds 14,
// 15 and 16 are InvestigatorActions' defaults for close, addPhoto and send.
package unnamed;

import me.didit.sdk.features.investigator.ui.InvestigatorActions;

public final class IgnoreCallback implements ActionCallback {
    private final int kind;

    public IgnoreCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 14:
                return InvestigatorActions.ignoreClose();
            case 15:
                return InvestigatorActions.ignoreAddPhoto();
            default:
                return InvestigatorActions.ignoreSend();
        }
    }
}
