package me.didit.sdk.ui.components;

import unnamed.ActionsHolder;
import unnamed.TextDelegate;

/**
 * Semantics block of ProblemScreen's title (kind 8 of the compiled lambda group that carries this
 * name): marks the title as a heading, as StepHead does for its title.
 */
final class ChallengeRetryState implements ActionsHolder {
    ChallengeRetryState(byte kind) {
    }

    @Override
    public Object invoke(Object receiver) {
        return ProblemScreenKt.stepHeadSemantics((TextDelegate) receiver);
    }
}
