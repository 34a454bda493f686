/*
 * Routes one callback value to the step handler: kind 0 treats it as a SessionCurrentStep and
 * reports a step change, any other kind treats it as a NextStepResponse.
 */
package me.didit.sdk.features.location.ui;

import me.didit.sdk.models.NextStepResponse;
import me.didit.sdk.models.session.SessionCurrentStep;

import unnamed.ActionsHolder;
import unnamed.StepStateHolder;

public final class StepResultCallback implements ActionsHolder {
    public final byte kind;
    /**
     * Both branches hand this same handler to LocationStepViewKt$LocationStepView$2$1.
     */
    public final StepStateHolder $stepHandler;

    public StepResultCallback(StepStateHolder stepHandler, byte kind) {
        this.kind = kind;
        this.$stepHandler = stepHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return LocationStepViewKt$LocationStepView$2$1.notifyStepChanged(this.$stepHandler, (SessionCurrentStep) obj);
            default:
                return LocationStepViewKt$LocationStepView$2$1.notifyNextStep(this.$stepHandler, (NextStepResponse) obj);
        }
    }
}
