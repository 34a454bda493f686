// Stands for the R8-merged lambda class of no-argument functions; kinds 18 to 25 are DocumentAiActions'
// no-op defaults (open, back, take photo, choose file, send, resend, choose another, continue).
package unnamed;

import me.didit.sdk.features.documentai.ui.DocumentAiActions;

public final class DispatchingAction implements ActionCallback {
    private final byte kind;

    public DispatchingAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 18: return DocumentAiActions.defaultOpen();
            case 19: return DocumentAiActions.defaultBack();
            case 20: return DocumentAiActions.defaultTakePhoto();
            case 21: return DocumentAiActions.defaultChooseFile();
            case 22: return DocumentAiActions.defaultSend();
            case 23: return DocumentAiActions.defaultResend();
            case 24: return DocumentAiActions.defaultChooseAnother();
            default: return DocumentAiActions.defaultContinueOn();
        }
    }
}
