/*
 * Routes a single-argument callback to one of the step handlers in
 * VerificationFlowKt$VerificationFlow$7$1$1 or its nested classes, chosen by a byte fixed at
 * construction. Each instance carries the coordinator that every handler receives as its first
 * argument. invoke casts the incoming argument to whatever that handler expects
 * (SessionCurrentStep, NextStepResponse, SignatureFailure or ErrorConfig) and returns the
 * handler's result unchanged.
 */
package me.didit.sdk.ui;

import kotlin.jvm.functions.Function1;
import me.didit.sdk.features.signature.SignatureFailure;
import me.didit.sdk.models.NextStepResponse;
import me.didit.sdk.models.session.SessionCurrentStep;
import me.didit.sdk.ui.flow.ErrorConfig;
import me.didit.sdk.ui.flow.VerificationCoordinator;


/* Dispatches the one-argument flow callbacks by selector. */
public final class VerificationFlowOneArgLambda implements Function1 {
    /**
     * Set once per instance. Values 0 to 22 each pick a named handler; any other value, negatives
     * included, falls through to the default branch.
     */
    public final byte selector;
    /**
     * Shared by every branch, so all calls made through one instance act on the same coordinator.
     */
    public final VerificationCoordinator coordinator;

    public VerificationFlowOneArgLambda(VerificationCoordinator coordinator, byte selector) {
        this.selector = selector;
        this.coordinator = coordinator;
    }

    @Override
    public final Object invoke(Object argument) {
        byte selector = this.selector;
        VerificationCoordinator coordinator = this.coordinator;
        // No case checks the argument type before casting. A selector paired with the wrong
        // argument type throws ClassCastException at invoke time, for example selector 6 given a
        // NextStepResponse. A null argument passes any cast and reaches the handler as null.
        switch (selector) {
            case 0: return VerificationFlowKt$VerificationFlow$7$1$1.onStepFinished(coordinator, (SessionCurrentStep) argument);
            case 1: return VerificationFlowKt$VerificationFlow$7$1$1.onResponseAlt(coordinator, (NextStepResponse) argument);
            case 2: return VerificationFlowKt$VerificationFlow$7$1$1.onStepCompleteAlt(coordinator, (SessionCurrentStep) argument);
            case 3: return VerificationFlowKt$VerificationFlow$7$1$1.onResponseHandled(coordinator, (NextStepResponse) argument);
            case 4: return VerificationFlowKt$VerificationFlow$7$1$1.onStepResponse(coordinator, (NextStepResponse) argument);
            case 5: return VerificationFlowKt$VerificationFlow$7$1$1.onStepCompleteB(coordinator, (SessionCurrentStep) argument);
            case 6: return VerificationFlowKt$VerificationFlow$7$1$1.onSignatureFailure(coordinator, (SignatureFailure) argument);
            case 7: return VerificationFlowKt$VerificationFlow$7$1$1.onStepComplete(coordinator, (SessionCurrentStep) argument);
            case 8: return VerificationFlowKt$VerificationFlow$7$1$1.onResponseUpdate(coordinator, (NextStepResponse) argument);
            case 9: return VerificationFlowKt$VerificationFlow$7$1$1.onStepCompleteC(coordinator, (SessionCurrentStep) argument);
            case 10: return VerificationFlowKt$VerificationFlow$7$1$1.onResponseStarted(coordinator, (NextStepResponse) argument);
            case 11: return VerificationFlowKt$VerificationFlow$7$1$1.onStepCompleted(coordinator, (SessionCurrentStep) argument);
            case 12: return VerificationFlowKt$VerificationFlow$7$1$1.onResponseReceived(coordinator, (NextStepResponse) argument);
            // From here on the selectors route to the nested handler classes, grouped by class:
            // 13–14, 15, 16–18, 19–21 and 22–23.
            case 13: return VerificationFlowKt$VerificationFlow$7$1$1$12$1.onStepComplete(coordinator, (SessionCurrentStep) argument);
            case 14: return VerificationFlowKt$VerificationFlow$7$1$1$12$1.onNextStepResponse(coordinator, (NextStepResponse) argument);
            case 15: return VerificationFlowKt$VerificationFlow$7$1$1$14$1.onStepComplete(coordinator, (SessionCurrentStep) argument);
            case 16: return VerificationFlowKt$VerificationFlow$7$1$1$17$1.onStepComplete(coordinator, (SessionCurrentStep) argument);
            case 17: return VerificationFlowKt$VerificationFlow$7$1$1$17$1.onNextStepResponse(coordinator, (NextStepResponse) argument);
            case 18: return VerificationFlowKt$VerificationFlow$7$1$1$17$1.onError(coordinator, (ErrorConfig) argument);
            case 19: return VerificationFlowKt$VerificationFlow$7$1$1$18$1.onStepComplete(coordinator, (SessionCurrentStep) argument);
            case 20: return VerificationFlowKt$VerificationFlow$7$1$1$18$1.onNextStepResponse(coordinator, (NextStepResponse) argument);
            case 21: return VerificationFlowKt$VerificationFlow$7$1$1$18$1.onStepCompleteAlt(coordinator, (SessionCurrentStep) argument);
            case 22: return VerificationFlowKt$VerificationFlow$7$1$1$4$1.onStepComplete(coordinator, (SessionCurrentStep) argument);
            // Selector 23 lands here, and so does every value outside 0 to 22; all of them treat
            // the argument as a NextStepResponse.
            default: return VerificationFlowKt$VerificationFlow$7$1$1$4$1.onNextStepResponse(coordinator, (NextStepResponse) argument);
        }
    }
}
