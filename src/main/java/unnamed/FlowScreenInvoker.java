/*
 * Packs the arguments of one of three screen-drawing calls into a BinaryFunction, so the call runs
 * later once it is given a composer and an int. The kind tag picks the call: 0 draws the failed
 * connect-ID screen, 1 the signature field overlay, and any other value the signature step
 * content. Five untyped slots, a callback and a selector are stored at construction and cast back
 * in invoke, so each slot must hold the type its kind expects or invoke throws ClassCastException.
 */
package unnamed;

import me.didit.sdk.features.idmethods.ConnectIdBank;
import me.didit.sdk.features.idmethods.WalletFailure;
import me.didit.sdk.features.idmethods.ui.IdMethodsUiJoinKt;
import me.didit.sdk.features.signature.SignatureActions;
import me.didit.sdk.features.signature.SignatureDocument;
import me.didit.sdk.features.signature.SignatureFormField;
import me.didit.sdk.features.signature.SignatureReceipt;
import me.didit.sdk.features.signature.SignatureState;
import me.didit.sdk.features.signature.ui.SignatureFieldLook;
import me.didit.sdk.features.signature.ui.SignatureFieldShows;
import me.didit.sdk.features.signature.ui.SignatureFieldViewsKt;
import me.didit.sdk.features.signature.ui.SignatureStepViewKt;
import me.didit.sdk.ui.components.ProblemAction;

public final class FlowScreenInvoker implements BinaryFunction {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final ActionCallback callback;
    public final int selector;

    /**
     * General form: slots first to fifth, then the callback and selector, with the kind tag last;
     * kind 1 and the default branch can be built only through this constructor.
     */
    public FlowScreenInvoker(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, ActionCallback actionCallback, int i, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.callback = actionCallback;
        this.selector = i;
    }

    /**
     * Fixes kind 0 and stores the first callback in callback and the second in fourth, so invoke's
     * kind 0 branch passes them back in this same parameter order.
     */
    public FlowScreenInvoker(WalletFailure walletFailure, ConnectIdBank connectIdBank, BinaryFunction binaryFunction, ActionCallback actionCallback, ActionCallback actionCallback2, ProblemAction problemAction, int i) {
        this.kind = (byte) 0;
        this.first = walletFailure;
        this.second = connectIdBank;
        this.third = binaryFunction;
        this.callback = actionCallback;
        this.fourth = actionCallback2;
        this.fifth = problemAction;
        this.selector = i;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Object obj3 = this.fifth;
        Object obj4 = this.fourth;
        Object obj5 = this.third;
        Object obj6 = this.second;
        Object obj7 = this.first;
        switch (b) {
            case 0:
                WalletFailure walletFailure = (WalletFailure) obj7;
                ConnectIdBank connectIdBank = (ConnectIdBank) obj6;
                BinaryFunction binaryFunction = (BinaryFunction) obj5;
                ActionCallback actionCallback = (ActionCallback) obj4;
                ProblemAction problemAction = (ProblemAction) obj3;
                Composer composer = (Composer) obj;
                // Arguments follow the wallet-failure constructor's order: failure, bank,
                // function, callback, second callback, problem action and selector, then the
                // composer and the unboxed int.
                return IdMethodsUiJoinKt.connectIdFailedScope(walletFailure, connectIdBank, binaryFunction, this.callback, actionCallback, problemAction, this.selector, composer, ((Integer) obj2).intValue());
            case 1:
                final SignatureFieldScope signatureFieldScope = (SignatureFieldScope) obj7;
                SignatureFormField field = (SignatureFormField) obj6;
                SignatureFieldLook look = (SignatureFieldLook) obj5;
                SignatureFieldShows shows = (SignatureFieldShows) obj4;
                String errorMessage = (String) obj3;
                Composer composer2 = (Composer) obj;
                // For kind 1, first holds the field scope, second the form field, third the look,
                // fourth the shows value and fifth the error message string.
                return SignatureFieldViewsKt.signatureFieldOverlayRecomposed(signatureFieldScope, field, look, shows, errorMessage, this.callback, this.selector, composer2, ((Integer) obj2).intValue());
            default:
                BankStepState bankStepState = (BankStepState) obj7;
                SignatureState signatureState = (SignatureState) obj6;
                SignatureReceipt signatureReceipt = (SignatureReceipt) obj5;
                SignatureDocument signatureDocument = (SignatureDocument) obj4;
                SignatureActions signatureActions = (SignatureActions) obj3;
                Composer composer3 = (Composer) obj;
                // Any kind other than 0 or 1 lands here, reading first to fifth as bank step
                // state, signature state, receipt, document and actions.
                return SignatureStepViewKt.signatureStepContent(bankStepState, signatureState, signatureReceipt, signatureDocument, signatureActions, this.callback, this.selector, composer3, ((Integer) obj2).intValue());
        }
    }
}
