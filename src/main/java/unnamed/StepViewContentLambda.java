/*
 * Packs four two-argument step-view bodies into one class: the kind byte picks DocumentAi, Nfc,
 * Poa or Signature content, and invoke forwards the stored values with the composer from p1. Kinds
 * 0 and 2 rebuild their flags from the stored changedFlags, while kinds 1 and 3 pass the stored
 * flags together with the incoming p2.
 */
package unnamed;

import me.didit.sdk.features.documentai.ui.DocumentAiActions;
import me.didit.sdk.features.documentai.ui.DocumentAiScreensKt;
import me.didit.sdk.features.documentai.ui.DocumentAiView;
import me.didit.sdk.features.nfc.NfcCoordinator;
import me.didit.sdk.features.nfc.ui.NfcStepViewKt;
import me.didit.sdk.features.poa.ui.PoaActions;
import me.didit.sdk.features.poa.ui.PoaScreensKt;
import me.didit.sdk.features.poa.ui.PoaView;
import me.didit.sdk.features.signature.SignatureActions;
import me.didit.sdk.features.signature.SignatureState;
import me.didit.sdk.features.signature.ui.SignatureStepViewKt;

public final class StepViewContentLambda implements BinaryFunction {
    // Selects which step view is recomposed in invoke().
    public final byte kind;
    /**
     * Cast per kind to DocumentAiView, NfcCoordinator, PoaView or SignatureState.
     */
    public final Object subject;
    public final int firstValue;
    public final int secondValue;
    public final ActionCallback callback;
    /**
     * Kinds 0 and 2 store the step's actions object here, kind 1 a first ActionCallback, kind 3
     * the SignatureActions.
     */
    public final Object actions;
    /**
     * Kinds 0 and 2 store a two-argument content function here, kinds 1 and 3 an ActionCallback,
     * so its cast depends on kind.
     */
    public final kotlin.Function content;
    public final int changedFlags;
    public final int defaultFlags;

    public StepViewContentLambda(Object subject, int firstValue, int secondValue, ActionCallback callback, Object actions,
            kotlin.Function content, int changedFlags, int defaultFlags, byte kind) {
        this.kind = kind;
        this.subject = subject;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.callback = callback;
        this.actions = actions;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * p1 must be the Composer and p2 an Integer; unboxing a null p2 throws NullPointerException.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        kotlin.Function content = this.content;
        Object actions = this.actions;
        Object subject = this.subject;
        switch (kind) {
            case 0:
                {
                    DocumentAiView view = (DocumentAiView) subject;
                    DocumentAiActions documentActions = (DocumentAiActions) actions;
                    BinaryFunction contentFunction = (BinaryFunction) content;
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    // changedFlags with the value-1 bit ORed in goes through UpdateFlags.update,
                    // so stored 6 becomes 7; p2 is not passed on, and Unit.INSTANCE is returned.
                    DocumentAiScreensKt.DocumentAiScreenContent(view, firstValue, secondValue, callback, documentActions, (Function2) content,
                            composer, UpdateFlags.update(changedFlags | 1), defaultFlags); return Unit.INSTANCE;
                }
            case 1:
                {
                    NfcCoordinator coordinator = (NfcCoordinator) subject;
                    ActionCallback firstAction = (ActionCallback) actions;
                    ActionCallback secondAction = (ActionCallback) content;
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    // Stored changedFlags go unmodified with the incoming changed value, and the
                    // result of updateNfcStepView is returned.
                    return NfcStepViewKt.updateNfcStepView(coordinator, firstValue, secondValue, callback, firstAction, secondAction,
                            changedFlags, defaultFlags, composer, changed);
                }
            case 2:
                {
                    PoaView view = (PoaView) subject;
                    PoaActions poaActions = (PoaActions) actions;
                    BinaryFunction contentFunction = (BinaryFunction) content;
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    // Same flag handling as kind 0, for the Poa screen.
                    PoaScreensKt.PoaScreenContent(view, firstValue, secondValue, callback, poaActions, (kotlin.jvm.functions.Function2) content,
                            composer, UpdateFlags.update(changedFlags | 1), defaultFlags); return Unit.INSTANCE;
                }
            // Any kind other than 0, 1 or 2 is the signature step, with the same argument pattern
            // as kind 1.
            default:
                {
                    SignatureState state = (SignatureState) subject;
                    SignatureActions signatureActions = (SignatureActions) actions;
                    ActionCallback contentAction = (ActionCallback) content;
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    return SignatureStepViewKt.q(state, firstValue, secondValue, callback, signatureActions, contentAction,
                            changedFlags, defaultFlags, composer, changed);
                }
        }
    }
}
