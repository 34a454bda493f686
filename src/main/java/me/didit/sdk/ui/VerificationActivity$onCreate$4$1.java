/*
 * Builds the start-access screen for the activity by remembering two callbacks and giving them,
 * together with the verification flow content, to StartAccessGate. The leave callback, a
 * CoordinatorStepAction of kind 0, tells DiditSdk that the start screen was left and then finishes
 * the activity; the finish callback only finishes it. Each callback is kept between passes unless
 * h(activity) returns true or the stored slot is io0.a.
 */
package me.didit.sdk.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import me.didit.sdk.DiditSdk;
import me.didit.sdk.ui.screens.StartAccessScreenKt;

import unnamed.c15;
import unnamed.hf2;
import unnamed.io0;
import unnamed.jo0;
import unnamed.nh6;
import unnamed.qo0;

final class VerificationActivity$onCreate$4$1 implements Function2 {
    final VerificationActivity this$0;

    public VerificationActivity$onCreate$4$1(VerificationActivity verificationActivity) {
        this.this$0 = verificationActivity;
    }

    public static c15 leaveStartAndFinish(VerificationActivity verificationActivity) {
        return invoke$lambda$1$lambda$0(verificationActivity);
    }

    /**
     * leaveStart runs before finish(), so the SDK call happens while the activity is still open.
     */
    private static final c15 invoke$lambda$1$lambda$0(VerificationActivity verificationActivity) {
        DiditSdk.INSTANCE.leaveStart$sdk_core_release();
        verificationActivity.finish();
        return c15.a;
    }

    public final void invoke(jo0 composer, int changed) {
        // Same skip as in the flow content: low bits equal to 2 plus a true D() means U() and
        // return.
        if ((changed & 3) == 2) {
            qo0 composerImpl = (qo0) composer;
            if (composerImpl.D()) {
                composerImpl.U();
                return;
            }
        }

        qo0 composerImpl = (qo0) composer;
        composerImpl.a0(-1945364009);
        boolean activityChanged = composerImpl.h(this.this$0);
        final VerificationActivity verificationActivity = this.this$0;
        Object rememberedLeave = composerImpl.O();
        nh6 empty = io0.a;
        if (activityChanged || rememberedLeave == empty) {
            rememberedLeave = new CoordinatorStepAction(verificationActivity, (byte) 0);
            composerImpl.k0(rememberedLeave);
        }
        Function0 onLeave = (Function0) rememberedLeave;
        composerImpl.p(false);
        // A separate group with its own stored slot, so the finish reference is kept apart from
        // the leave action.
        composerImpl.a0(-1945359815);
        boolean activityChanged2 = composerImpl.h(this.this$0);
        Object rememberedFinish = composerImpl.O();
        if (activityChanged2 || rememberedFinish == empty) {
            rememberedFinish = new VerificationActivity$onCreate$4$1$2$1(this.this$0);
            composerImpl.k0(rememberedFinish);
        }
        KFunction onFinish = (KFunction) rememberedFinish;
        composerImpl.p(false);
        // The flow content goes in as the third argument, wrapped by hf2.c under its own key.
        StartAccessScreenKt.StartAccessGate(onLeave,
                (Function0) onFinish,
                hf2.c(1985509198, new VerificationActivity$onCreate$4$1$3(this.this$0), composerImpl),
                composerImpl, 384);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((jo0) composer, ((Number) changed).intValue());
        return c15.a;
    }
}
