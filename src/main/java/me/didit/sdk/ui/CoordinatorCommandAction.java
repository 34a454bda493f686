/*
 * One zero-argument callback type serves many coordinator commands: the kind byte given at
 * construction selects which VerificationFlowKt$VerificationFlow$7$1$1 handler receives the
 * coordinator. Kinds 0 to 7 each map to one handler, covering the resubmit, start, load-failure,
 * success, retry and cancel paths. Every other value, negative bytes included, runs
 * runCoordinatorCallback. The handler's return value is passed back unchanged.
 */
package me.didit.sdk.ui;

import kotlin.jvm.functions.Function0;
import me.didit.sdk.ui.flow.VerificationCoordinator;


public final class CoordinatorCommandAction implements Function0 {
    public final VerificationCoordinator coordinator;
    public final byte kind;

    public CoordinatorCommandAction(VerificationCoordinator verificationCoordinator, byte b) {
        this.kind = b;
        this.coordinator = verificationCoordinator;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        VerificationCoordinator verificationCoordinator = this.coordinator;
        // The switch runs on every invoke, so one instance can run its command again; nothing here
        // stops a second call.
        switch (kind) {
            case 0:
                return VerificationFlowKt$VerificationFlow$7$1$1.onProceedFromResubmit(verificationCoordinator);
            case 1:
                return VerificationFlowKt$VerificationFlow$7$1$1.onProceedFromStart(verificationCoordinator);
            case 2:
                return VerificationFlowKt$VerificationFlow$7$1$1.onLoadFailed(verificationCoordinator);
            case 3:
                return VerificationFlowKt$VerificationFlow$7$1$1.onFinishSuccess(verificationCoordinator);
            case 4:
                return VerificationFlowKt$VerificationFlow$7$1$1.onRetry(verificationCoordinator);
            case 5:
                return VerificationFlowKt$VerificationFlow$7$1$1.onCancel(verificationCoordinator);
            case 6:
                return VerificationFlowKt$VerificationFlow$7$1$1.onCancelRequested(verificationCoordinator);
            case 7:
                return VerificationFlowKt$VerificationFlow$7$1$1.onFinishWithSuccess(verificationCoordinator);
            default:
                return VerificationFlowKt$VerificationFlow$7$1$1$17$1.runCoordinatorCallback(verificationCoordinator);
        }
    }
}
