/*
 * Passed to the start gate as content, it remembers one ContextResultHandler of kind 0 for the
 * activity and hands it to VerificationFlow as the result callback. When the flow reports a
 * VerificationResult, completeFlow logs it if SDK logging is on, passes it to
 * DiditSdk.completeVerification and then finishes the activity, so the result is delivered before
 * the activity starts closing.
 */
package me.didit.sdk.ui;

import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import me.didit.sdk.DiditSdk;
import me.didit.sdk.VerificationResult;
import me.didit.sdk.core.utils.SdkLogger;

import unnamed.c15;
import unnamed.io0;
import unnamed.jo0;
import unnamed.qo0;

final class VerificationActivity$onCreate$4$1$3 implements Function2 {
    final VerificationActivity this$0;

    public VerificationActivity$onCreate$4$1$3(VerificationActivity verificationActivity) {
        this.this$0 = verificationActivity;
    }

    public static c15 completeFlow(VerificationActivity verificationActivity, VerificationResult result) {
        return invoke$lambda$2$lambda$1(verificationActivity, result);
    }

    /**
     * result.getClass() throws NullPointerException for a null result before anything is logged or
     * completed.
     */
    private static final c15 invoke$lambda$2$lambda$1(VerificationActivity verificationActivity, VerificationResult result) {
        result.getClass();
        if (SdkLogger.INSTANCE.isEnabled()) {
            Log.i("DiditSDK", "[VerificationActivity] Flow completed: " + result);
        }
        DiditSdk.INSTANCE.completeVerification$sdk_core_release(result);
        verificationActivity.finish();
        return c15.a;
    }

    public final void invoke(jo0 composer, int changed) {
        // When the low two bits of changed are 2 and composerImpl.D() is true, U() is called and
        // nothing is built on this pass.
        if ((changed & 3) == 2) {
            qo0 composerImpl = (qo0) composer;
            if (composerImpl.D()) {
                composerImpl.U();
                return;
            }
        }
        qo0 composerImpl = (qo0) composer;
        composerImpl.a0(-433923940);
        boolean activityChanged = composerImpl.h(this.this$0);
        final VerificationActivity verificationActivity = this.this$0;
        Object remembered = composerImpl.O();
        // The handler is rebuilt only when h(activity) returns true or O() yields io0.a, and the
        // new one is stored with k0; otherwise the stored instance is reused.
        if (activityChanged || remembered == io0.a) {
            remembered = new ContextResultHandler(verificationActivity, (byte) 0);
            composerImpl.k0(remembered);
        }
        Function1 onResult = (Function1) remembered;
        composerImpl.p(false);
        VerificationFlowKt.VerificationFlow(onResult, composerImpl, 0);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((jo0) composer, ((Number) changed).intValue());
        return c15.a;
    }
}
