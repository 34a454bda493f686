/*
 * Builds a feature coordinator from a gu0 input, with the selector choosing which: 0 document, 1
 * createPoaCoordinator, 2 face, and any other value KYB.
 */
package me.didit.sdk.ui;

import kotlin.jvm.functions.Function1;
import unnamed.gu0;

public final class VerificationFlowResultLambda implements Function1 {
    public final byte selector;

    public VerificationFlowResultLambda(byte selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object argument) {
        byte selector = this.selector;
        // The cast runs before the switch, so a non-gu0 argument fails for every selector.
        gu0 input = (gu0) argument;
        switch (selector) {
            case 0: return VerificationFlowKt$VerificationFlow$7$1$1.createDocumentCoordinator(input);
            case 1: return VerificationFlowKt$VerificationFlow$7$1$1.createPoaCoordinator(input);
            case 2: return VerificationFlowKt$VerificationFlow$7$1$1.createFaceCoordinator(input);
            default: return VerificationFlowKt$VerificationFlow$7$1$1.createKybCoordinator(input);
        }
    }
}
