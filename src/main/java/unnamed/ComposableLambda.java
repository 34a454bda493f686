/*
 * Captures the arguments for one of four composable screen calls and replays them when invoked
 * with a Composer and an int, so the same screen can run again with the same inputs. Each
 * constructor records a kind from 0 to 3 and spreads its arguments over six Object slots, one
 * boolean and two ints. invoke switches on kind and casts each slot back in the order that kind's
 * constructor stored it. What a slot holds depends on the kind, so a constructor and its invoke
 * case must be changed together.
 */
package unnamed;

import java.util.List;

import me.didit.sdk.features.document.ui.DocumentCaptureIntroScreensKt;
import me.didit.sdk.features.idmethods.ui.IdMethodCountryRow;
import me.didit.sdk.features.idmethods.ui.IdMethodsUiJoinKt;
import me.didit.sdk.models.Country;
import me.didit.sdk.models.DocumentType;
import me.didit.sdk.models.session.WalletProvider;
import me.didit.sdk.ui.components.ProblemAction;
import me.didit.sdk.ui.components.StateScene;
import me.didit.sdk.ui.components.VfBlocksKt;
import me.didit.sdk.ui.flow.ErrorConfig;
import me.didit.sdk.ui.screens.ScreensJoinKt;

public final class ComposableLambda implements BinaryFunction {

    /**
     * Chooses the target in invoke: 0 is the document capture choice, 1 the wallet launch, 2 the
     * verification error screen, and any other value the restart screen.
     */
    public final byte kind;

    /**
     * These slots are untyped and each kind uses them differently; for example, kind 0 keeps the
     * document type in fifth, while kind 2 keeps a String there.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public final boolean flag;

    /**
     * Taken from each constructor's last two int parameters and forwarded unchanged as the fixed
     * int arguments of the target call.
     */
    public final int intArg1;

    public final int intArg2;

    /**
     * Kind 0 stores backHandler in second and documentType in fifth, which is the order case 0
     * reads them back.
     */
    public ComposableLambda(BinaryFunction screenSlot, boolean hasBack, Country country, DocumentType documentType, ActionCallback onDocumentFront, ActionCallback onDocumentBack, BinaryFunction backHandler, int $changed, int $changed1) {
        this.kind = 0;
        this.first = screenSlot;
        this.flag = hasBack;
        this.third = country;
        this.fifth = documentType;
        this.fourth = onDocumentFront;
        this.sixth = onDocumentBack;
        this.second = backHandler;
        this.intArg1 = $changed;
        this.intArg2 = $changed1;
    }

    /**
     * Kind 1 stores provider in second and screenSlot in first, so case 1 reads second before
     * first to restore the parameter order.
     */
    public ComposableLambda(WalletProvider provider, String appUrl, BinaryFunction screenSlot, ActionCallback backHandler, ProblemAction faceId, IdMethodCountryRow tileWidth, boolean compactTiles, int $changed, int $changed1) {
        this.kind = 1;
        this.second = provider;
        this.third = appUrl;
        this.first = screenSlot;
        this.fourth = backHandler;
        this.fifth = faceId;
        this.sixth = tileWidth;
        this.flag = compactTiles;
        this.intArg1 = $changed;
        this.intArg2 = $changed1;
    }

    /**
     * Kind 2 stores the modifier in second and the side effect in third, matching the casts in
     * case 2.
     */
    public ComposableLambda(ErrorConfig config, ActionCallback onRetryIdentity, ActionCallback onRetryFlow, Modifier2 modifier, StateScene sideEffect, String screenSlot, boolean routeTitle, int $changed, int $changed1) {
        this.kind = 2;
        this.first = config;
        this.fourth = onRetryIdentity;
        this.sixth = onRetryFlow;
        this.second = modifier;
        this.third = sideEffect;
        this.fifth = screenSlot;
        this.flag = routeTitle;
        this.intArg1 = $changed;
        this.intArg2 = $changed1;
    }

    /**
     * Kind 3 keeps topBar in fifth and screenSlot2 in fourth, so the default case reads fifth
     * before fourth.
     */
    public ComposableLambda(BinaryFunction screenSlot, List buttons, Modifier2 modifier, boolean showScrim, ThreeArgFunction topBar, ScaffoldInsets screenSlot2, ThreeArgFunction content, int $dirty, int $changed1) {
        this.kind = 3;
        this.first = screenSlot;
        this.second = buttons;
        this.third = modifier;
        this.flag = showScrim;
        this.fifth = topBar;
        this.fourth = screenSlot2;
        this.sixth = content;
        this.intArg1 = $dirty;
        this.intArg2 = $changed1;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // arg1 must be a Composer and arg2 an Integer. A value of another type throws
        // ClassCastException, and a null arg2 throws NullPointerException when it is unboxed.
        switch (kind) {
            case 0:
                return DocumentCaptureIntroScreensKt.callDocumentCaptureChoice(
                        (BinaryFunction) first, (boolean) flag,
                        (Country) third, (DocumentType) fifth,
                        (ActionCallback) fourth, (ActionCallback) sixth,
                        (BinaryFunction) second, intArg1,
                        intArg2, (Composer) arg1, (int) arg2
                );
            case 1:
                return IdMethodsUiJoinKt.walletLaunchScope(
                        (WalletProvider) second, (String) third,
                        (BinaryFunction) first, (ActionCallback) fourth,
                        (ProblemAction) fifth, (IdMethodCountryRow) sixth,
                        (boolean) flag, intArg1,
                        intArg2, (Composer) arg1, (int) arg2
                );
            case 2:
                return ScreensJoinKt.invokeVerificationErrorScreen(
                        (ErrorConfig) first, (ActionCallback) fourth,
                        (ActionCallback) sixth, (Modifier2) second,
                        (StateScene) third, (String) fifth,
                        (boolean) flag, intArg1,
                        intArg2, (Composer) arg1, (int) arg2
                );
            // Any kind other than 0 to 2 reaches this case, and only the fourth constructor sets
            // such a kind (3).
            default:
                return VfBlocksKt.restartVfScreen(
                        (BinaryFunction) first, (List) second,
                        (Modifier2) third, (boolean) flag,
                        (ThreeArgFunction) fifth, (ScaffoldInsets) fourth,
                        (ThreeArgFunction) sixth, intArg1,
                        intArg2, (Composer) arg1, (int) arg2
                );
        }
    }
}
