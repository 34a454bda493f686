/*
 * No-argument callback whose kind picks the action: 0 reports an unsupported step through a
 * StepStateHolder, any other value starts a LocationCoordinator.
 */
package me.didit.sdk.features.location.ui;

import me.didit.sdk.features.location.LocationCoordinator;

import unnamed.ActionCallback;
import unnamed.StepStateHolder;

public final class StepSupplier implements ActionCallback {
    public final byte kind;
    /**
     * Despite its name, holds a StepStateHolder when kind is 0; the cast in invoke throws
     * ClassCastException if the type does not match kind.
     */
    public final Object $coordinator;

    public StepSupplier(Object obj, byte kind) {
        this.kind = kind;
        this.$coordinator = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return LocationStepViewKt$LocationStepView$2$1.notifyUnsupported((StepStateHolder) this.$coordinator);
            default:
                return LocationStepViewKt$LocationStepView$2$1.startCoordinator((LocationCoordinator) this.$coordinator);
        }
    }
}
