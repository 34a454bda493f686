/*
 * Wraps an InvestigatorActivity as a no-argument callback: invoking it casts the bound receiver,
 * calls its finish(), then returns Unit.
 */
package me.didit.sdk.features.investigator;

import unnamed.ActionCallback;
import unnamed.FunctionReference;
import unnamed.Unit;

final class FinishCallback extends FunctionReference implements ActionCallback {
    public FinishCallback(Object target) {
        super(0, target, InvestigatorActivity.class, "finish", "finish()V", 0);
    }

    @Override
    public Object invoke() {
        finishActivity();
        return Unit.INSTANCE;
    }

    public final void finishActivity() {
        ((InvestigatorActivity) this.receiver).finish();
    }
}
