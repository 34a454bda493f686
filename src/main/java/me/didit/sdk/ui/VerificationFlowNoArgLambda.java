/*
 * Runs one of three no-argument actions on the l43 captured at construction, picked by selector: 0
 * calls setFlagTrueAction, 1 calls setSecondFlagTrue, and any other value calls setFlagTrue,
 * returning its result.
 */
package me.didit.sdk.ui;

import kotlin.jvm.functions.Function0;
import unnamed.l43;

public final class VerificationFlowNoArgLambda implements Function0 {
    public final byte selector;
    public final l43 source;

    public VerificationFlowNoArgLambda(l43 source, byte selector) {
        this.selector = selector;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        byte selector = this.selector;
        l43 source = this.source;
        switch (selector) {
            case 0: return VerificationFlowKt$VerificationFlow$7$1$1.setFlagTrueAction(source);
            case 1: return VerificationFlowKt$VerificationFlow$7$1$1.setSecondFlagTrue(source);
            default: return VerificationFlowKt$VerificationFlow$7$1$1.setFlagTrue(source);
        }
    }
}
