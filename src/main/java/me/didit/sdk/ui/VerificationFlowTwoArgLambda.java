/*
 * Holds two captured values and, when invoked with no arguments, passes them to one of three
 * handlers chosen by selector: 0 proceeds from a flow transition, 1 runs a KYB step, and any other
 * value runs a document step.
 */
package me.didit.sdk.ui;

import kotlin.jvm.functions.Function0;
import me.didit.sdk.features.document.DocumentCoordinator;
import me.didit.sdk.features.kyb.KybCoordinator;
import me.didit.sdk.models.session.SessionCurrentStep;
import me.didit.sdk.ui.flow.FlowState;
import me.didit.sdk.ui.flow.VerificationCoordinator;


public final class VerificationFlowTwoArgLambda implements Function0 {
    public final byte selector;
    /**
     * Typed as Object so one class can carry a VerificationCoordinator, KybCoordinator or
     * DocumentCoordinator. Because invoke casts by selector, a mismatched pair fails with
     * ClassCastException on invoke rather than at construction.
     */
    public final Object first;
    public final Object second;

    public VerificationFlowTwoArgLambda(Object first, Object second, byte selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        byte selector = this.selector;
        Object second = this.second;
        Object first = this.first;
        switch (selector) {
            case 0: return VerificationFlowKt$VerificationFlow$7$1$1.onProceedFromTransition((VerificationCoordinator) first, (FlowState.Transition) second);
            case 1: return VerificationFlowKt$VerificationFlow$7$1$1$18$1.runKybStep((KybCoordinator) first, (SessionCurrentStep) second);
            default: return VerificationFlowKt$VerificationFlow$7$1$1$4$1.runDocumentStep((DocumentCoordinator) first, (SessionCurrentStep) second);
        }
    }
}
