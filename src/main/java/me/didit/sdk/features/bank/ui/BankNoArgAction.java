/*
 * Routes a no-argument call to one of three bank handlers, casting the single stored target to the
 * type that handler requires.
 */
package me.didit.sdk.features.bank.ui;

import me.didit.sdk.features.bank.BankCoordinator;

import unnamed.ActionCallback;
import unnamed.CaptureState;

// No-argument callback over one captured value; the kind byte picks the screen lambda.
public final class BankNoArgAction implements ActionCallback {
    public final byte $kind;
    /**
     * Must be a CaptureState for kind 0, a BankCoordinator for kind 1 and BankActions for any
     * other kind. A mismatch throws ClassCastException only when invoke runs.
     */
    public final Object target;

    public BankNoArgAction(Object obj, byte b) {
        this.$kind = b;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case (byte) 0:
                return BankStatementScreenKt$StatementScreen$2.onCaptureState((CaptureState) this.target);
            case (byte) 1:
                return BankStepViewKt$BankStepView$1$1.onCoordinatorEvent((BankCoordinator) this.target);
            default:
                return BankStepViewKt$PickerScreen$2.onPickerAction((BankActions) this.target);
        }
    }
}
