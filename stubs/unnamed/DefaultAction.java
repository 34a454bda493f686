// Stands for the R8-merged lambda class of no-argument functions; kinds 5 to 11 are PoaActions'
// no-op defaults (change country, show accepted, take photo, choose file, send, resend, choose
// another).
package unnamed;

import me.didit.sdk.features.poa.ui.PoaActions;

public final class DefaultAction implements ActionCallback {
    private final byte kind;

    public DefaultAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 5: return PoaActions.defaultChangeCountry();
            case 6: return PoaActions.defaultShowAccepted();
            case 7: return PoaActions.defaultTakePhoto();
            case 8: return PoaActions.defaultChooseFile();
            case 9: return PoaActions.defaultSend();
            case 10: return PoaActions.defaultResend();
            default: return PoaActions.defaultChooseAnother();
        }
    }
}
