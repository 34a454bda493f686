/*
 * Holds captured values and a kind byte for a composable callback. invoke receives a Composer and
 * a boxed Integer of flags and forwards everything to one of four functions:
 * recomposeCameraCardScreen for kind 0, lookupFailedScope for kind 1, walletWaitingScope for kind
 * 2, and restartStepScreen for any other kind. Each kind keeps its arguments in different slots.
 * The two convenience constructors place their values where the matching branch reads them.
 */
package unnamed;

import java.util.List;

import me.didit.sdk.features.idmethods.LookupOutcome;
import me.didit.sdk.features.idmethods.ui.IdMethodCountryRow;
import me.didit.sdk.features.idmethods.ui.IdMethodsUiJoinKt;
import me.didit.sdk.models.session.WalletProvider;
import me.didit.sdk.ui.components.CameraCard;
import me.didit.sdk.ui.components.ComponentsJoinKt;
import me.didit.sdk.ui.components.ProblemAction;
import me.didit.sdk.ui.components.ProblemScreenKt;

public final class ScreenContentLambda implements BinaryFunction {
    /**
     * Values 0, 1 and 2 pick fixed targets in invoke. Every other value reaches restartStepScreen.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    /**
     * Declared as kotlin.Function but read as an ActionCallback, BinaryFunction or
     * ThreeArgFunction, depending on kind.
     */
    public final kotlin.Function third;
    /**
     * Declared as Object, yet the main constructor only accepts a kotlin.Function for it. The
     * WalletProvider constructor stores a ProblemAction here.
     */
    public final Object fourth;
    public final boolean flag;
    public final Object fifth;
    public final int index;
    public final int count;

    public ScreenContentLambda(Object first, Object second, kotlin.Function third, kotlin.Function fourth, boolean flag, Object fifth, int index, int count, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
        this.fifth = fifth;
        this.index = index;
        this.count = count;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object composer, Object flags) {
        byte kind = this.kind;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return ComponentsJoinKt.recomposeCameraCardScreen((CameraCard) first, (ActionCallback) second, (ActionCallback) third, (ActionCallback) fourth, this.flag, (String) fifth, this.index, this.count, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                // Kind 1 reads fifth as the BinaryFunction and second to fourth as three
                // ActionCallbacks, which is where the LookupOutcome constructor puts them.
                return IdMethodsUiJoinKt.lookupFailedScope((LookupOutcome) first, this.index, this.flag, (BinaryFunction) fifth, (ActionCallback) second, (ActionCallback) third, (ActionCallback) fourth, this.count, (Composer) composer, ((Integer) flags).intValue());
            case 2:
                // Kind 2 reads second as the ActionCallback and third as the BinaryFunction,
                // matching the WalletProvider constructor's assignments.
                return IdMethodsUiJoinKt.walletWaitingScope((WalletProvider) first, (BinaryFunction) third, (ActionCallback) second, (ProblemAction) fourth, (IdMethodCountryRow) fifth, this.flag, this.index, this.count, (Composer) composer, ((Integer) flags).intValue());
            default:
                // Any kind above 2 lands here, so an unexpected kind shows up as a cast failure
                // against restartStepScreen's parameter types.
                return ProblemScreenKt.restartStepScreen((BinaryFunction) first, (List) second, (ThreeArgFunction) third, (ThreeArgFunction) fourth, this.flag, (ThreeArgFunction) fifth, this.index, this.count, (Composer) composer, ((Integer) flags).intValue());
        }
    }

    /**
     * Delegates with kind 1. It maps the ActionCallbacks into second to fourth and the
     * BinaryFunction into fifth, where the kind 1 branch reads them.
     */
    public ScreenContentLambda(LookupOutcome lookupOutcome, int index, boolean flag, BinaryFunction binaryFunction, ActionCallback actionCallback, ActionCallback actionCallback2, ActionCallback actionCallback3, int count) {
        this(lookupOutcome, actionCallback, actionCallback2, actionCallback3, flag, binaryFunction, index, count, (byte) 1);
    }

    /**
     * Sets kind 2 directly and places each argument in the slot the kind 2 branch casts from: the
     * BinaryFunction in third and the ProblemAction in fourth.
     */
    public ScreenContentLambda(WalletProvider walletProvider, BinaryFunction binaryFunction, ActionCallback actionCallback, ProblemAction problemAction, IdMethodCountryRow idMethodCountryRow, boolean flag, int index, int count) {
        this.kind = 2;
        this.first = walletProvider;
        this.third = binaryFunction;
        this.second = actionCallback;
        this.fourth = problemAction;
        this.fifth = idMethodCountryRow;
        this.flag = flag;
        this.index = index;
        this.count = count;
    }
}
