package me.didit.sdk.features.document.components;

import unnamed.SemanticsReceiver;
import unnamed.UnaryFunction;

/**
 * The document screens' compiled semantics lambdas, one class for several (kind 2: NowTheBackScreen's
 * received-row semantics).
 */
final class SwitchingLambda implements UnaryFunction {
    private final byte kind;

    SwitchingLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        return DocumentProgressScreensKt$NowTheBackScreen$1.invokeStepLambda((SemanticsReceiver) receiver);
    }
}
