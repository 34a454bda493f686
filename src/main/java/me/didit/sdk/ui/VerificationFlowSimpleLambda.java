/*
 * Returns the result of one of two helpers: selector 0 calls noOpAction and every other value
 * calls noOp. The selector is the only state kept.
 */
package me.didit.sdk.ui;

import kotlin.jvm.functions.Function0;

public final class VerificationFlowSimpleLambda implements Function0 {
    public final byte selector;

    public VerificationFlowSimpleLambda(byte selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return VerificationFlowKt$VerificationFlow$7$1$1.noOpAction();
            default: return VerificationFlowKt$VerificationFlow$7$1$1.noOp();
        }
    }
}
