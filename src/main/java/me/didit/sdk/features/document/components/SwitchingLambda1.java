package me.didit.sdk.features.document.components;

import unnamed.ActionsHolder;
import unnamed.SemanticsScope;

/**
 * The document screens' compiled semantics lambdas, one class for several (kind 0: the "photo
 * received" box's semantics).
 */
final class SwitchingLambda1 implements ActionsHolder {
    private final byte kind;

    SwitchingLambda1(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        return ComposableSingletons$DocumentProgressScreensKt$2.invokeSemantics((SemanticsScope) receiver);
    }
}
