/*
 * Captures arguments for one of four composable screens and replays them when invoked with a
 * composer and a changed-flags int. The constructor used fixes kind: 0 for the bank step view, 1
 * for the KYB document answer screen, 2 for the NFC problem view, 3 for the KYC screen scope. The
 * generic fields firstArg, secondArg and thirdArg hold different types per kind, so each invoke
 * case casts them back to what its constructor stored. In every case the target receives the
 * constructor's arguments in their original order, then invoke's two arguments.
 */
package unnamed;

import java.util.List;

import me.didit.sdk.features.bank.ui.BankStepViewKt;
import me.didit.sdk.features.kyb.ui.KybDocumentAnswerScreenKt;
import me.didit.sdk.features.nfc.NfcCoordinator;
import me.didit.sdk.features.nfc.models.NfcProblem;
import me.didit.sdk.features.nfc.ui.NfcProblemViewKt;
import me.didit.sdk.models.kyb.KybDocumentAnswer;
import me.didit.sdk.ui.screens.RedoContent;
import me.didit.sdk.ui.screens.ScreensJoinKt;

public final class ScreenLambda4 implements BinaryFunction {
    /**
     * Set only by the constructors, to 0, 1, 2 or 3; invoke treats any value other than 0 to 2 as
     * kind 3.
     */
    public final byte kind;
    public final int firstInt;
    public final int secondInt;
    public final ActionCallback firstCallback;
    public final Object firstArg;
    public final Object secondArg;
    public final ActionCallback secondCallback;
    public final Object thirdArg;
    /**
     * Mask captured at construction and passed just before the composer; the int given to invoke
     * comes after the composer.
     */
    public final int changedFlags;

    /**
     * Kind 0: the two ActionsHolders go to firstArg and secondArg, and the third callback goes to
     * thirdArg.
     */
    public ScreenLambda4(int i, int i2, ActionCallback actionCallback, ActionsHolder actionsHolder, ActionsHolder actionsHolder2, ActionCallback actionCallback2, ActionCallback actionCallback3, int i3) {
        this.kind = 0;
        this.firstInt = i;
        this.secondInt = i2;
        this.firstCallback = actionCallback;
        this.firstArg = actionsHolder;
        this.secondArg = actionsHolder2;
        this.secondCallback = actionCallback2;
        this.thirdArg = actionCallback3;
        this.changedFlags = i3;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Object renderBankStepView;
        // The three generic fields are read once up front and cast per case, so a field holding
        // the wrong type throws ClassCastException.
        int i = this.kind;
        Object obj3 = this.secondArg;
        Object obj4 = this.firstArg;
        Object obj5 = this.thirdArg;
        switch (i) {
            case 0:
                ActionsHolder actionsHolder = (ActionsHolder) obj4;
                ActionsHolder actionsHolder2 = (ActionsHolder) obj3;
                ActionCallback actionCallback = (ActionCallback) obj5;
                Composer composer = (Composer) obj;
                // obj2 is unboxed, so it must be a non-null Integer.
                int changed = (Integer) obj2;
                renderBankStepView = BankStepViewKt.renderBankStepView(this.firstInt, this.secondInt, this.firstCallback, actionsHolder, actionsHolder2, this.secondCallback, actionCallback, this.changedFlags, composer, changed);
                break;
            case 1:
                KybDocumentAnswer kybDocumentAnswer = (KybDocumentAnswer) obj4;
                ActionCallback actionCallback2 = (ActionCallback) obj5;
                ActionCallback actionCallback4 = (ActionCallback) obj3;
                Composer composer1 = (Composer) obj;
                int changed1 = (Integer) obj2;
                renderBankStepView = KybDocumentAnswerScreenKt.recomposeKybDocumentAnswerScreen(kybDocumentAnswer, this.firstInt, this.secondInt, this.firstCallback, this.secondCallback, actionCallback2, actionCallback4, this.changedFlags, composer1, changed1);
                break;
            case 2:
                NfcProblem nfcProblem = (NfcProblem) obj4;
                NfcCoordinator nfcCoordinator = (NfcCoordinator) obj3;
                ActionCallback actionCallback3 = (ActionCallback) obj5;
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                renderBankStepView = NfcProblemViewKt.NfcProblemView$lambda$9(nfcProblem, nfcCoordinator, this.firstInt, this.secondInt, this.firstCallback, this.secondCallback, actionCallback3, this.changedFlags, (RequestTracker) obj, changed2);
                break;
            default:
                List list = (List) obj5;
                RedoContent redoContent = (RedoContent) obj4;
                Modifier2 modifier2 = (Modifier2) obj3;
                Composer composer3 = (Composer) obj;
                int changed3 = (Integer) obj2;
                renderBankStepView = ScreensJoinKt.startKycScreenScope(list, this.firstInt, this.firstCallback, this.secondCallback, redoContent, modifier2, this.secondInt, this.changedFlags, composer3, changed3);
                break;
        }
        return renderBankStepView;
    }

    /**
     * Kind 1: the answer goes to firstArg, the third callback to thirdArg and the fourth to
     * secondArg, and case 1 reads them back in that order.
     */
    public ScreenLambda4(KybDocumentAnswer kybDocumentAnswer, int i, int i2, ActionCallback actionCallback, ActionCallback actionCallback2, ActionCallback actionCallback3, ActionCallback actionCallback4, int i3) {
        this.kind = 1;
        this.firstArg = kybDocumentAnswer;
        this.firstInt = i;
        this.secondInt = i2;
        this.firstCallback = actionCallback;
        this.secondCallback = actionCallback2;
        this.thirdArg = actionCallback3;
        this.secondArg = actionCallback4;
        this.changedFlags = i3;
    }

    /**
     * Kind 2: the problem and the coordinator fill firstArg and secondArg, and the third callback
     * fills thirdArg.
     */
    public ScreenLambda4(NfcProblem nfcProblem, NfcCoordinator nfcCoordinator, int i, int i2, ActionCallback actionCallback, ActionCallback actionCallback2, ActionCallback actionCallback3, int i3) {
        this.kind = 2;
        this.firstArg = nfcProblem;
        this.secondArg = nfcCoordinator;
        this.firstInt = i;
        this.secondInt = i2;
        this.firstCallback = actionCallback;
        this.secondCallback = actionCallback2;
        this.thirdArg = actionCallback3;
        this.changedFlags = i3;
    }

    /**
     * Kind 3: the list sits in thirdArg, and the RedoContent and Modifier2 sit in firstArg and
     * secondArg. The second int is passed after the modifier, not after the first int.
     */
    public ScreenLambda4(List list, int i, ActionCallback actionCallback, ActionCallback actionCallback2, RedoContent redoContent, Modifier2 modifier2, int i2, int i3) {
        this.kind = 3;
        this.thirdArg = list;
        this.firstInt = i;
        this.firstCallback = actionCallback;
        this.secondCallback = actionCallback2;
        this.firstArg = redoContent;
        this.secondArg = modifier2;
        this.secondInt = i2;
        this.changedFlags = i3;
    }
}
