/*
 * A one-argument callback with two shapes, chosen by constructor. The BankState constructor sets
 * kind 0 and sends a Uri input to BankStatementScreenKt.b. The LifecycleOwner constructor sets
 * kind 1 and sends an x81 input to IdMethodsUiJoinKt.recheckCameraOnResume. primary and secondary
 * hold different types per kind and are cast back in invoke.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function1;
import me.didit.sdk.features.bank.BankState;
import me.didit.sdk.features.bank.ui.BankStatementScreenKt;
import me.didit.sdk.features.idmethods.ui.IdMethodsUiJoinKt;

public final class ScreenCallbackLambda implements Function1 {
    /**
     * kind is set only by the constructors, so it always matches what primary and secondary hold.
     */
    public final byte kind;
    public final Object primary;
    public final Object secondary;
    public final l43 onBack, onNext, onDone;
    public final Context context;

    /**
     * Kind 1: primary is the LifecycleOwner owner and secondary is the extra l43 callback. Input must be an
     * x81.
     */
    public ScreenCallbackLambda(LifecycleOwner owner, Context context,
                                l43 onBack,
                                l43 onNext,
                                l43 onDone,
                                l43 callback) {
        this.kind = 1;
        this.primary = owner;
        this.context = context;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onDone = onDone;
        this.secondary = callback;
    }

    /**
     * Kind 0: primary is the BankState and secondary the gu0 scope. The input must be a Uri or
     * null.
     */
    public ScreenCallbackLambda(BankState state, gu0 scope, l43 onBack,
                                l43 onNext,
                                l43 onDone,
                                Context context) {
        this.kind = 0;
        this.primary = state;
        this.secondary = scope;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onDone = onDone;
        this.context = context;
    }

    @Override
    public final Object invoke(Object input) {
        // Any kind other than 0 takes the second branch. The casts throw ClassCastException if
        // primary, secondary or input do not match the kind.
        switch (kind) {
            case 0:
                return BankStatementScreenKt.b(
                        (BankState) primary, (gu0) secondary, onBack,
                        onNext, onDone, context, (Uri) input);
            default:
                return IdMethodsUiJoinKt.recheckCameraOnResume(
                        (LifecycleOwner)primary, context, onBack, onNext,
                        onDone, (l43)secondary, (x81)input);
        }
    }
}
