/*
 * Supplies the header of the KYB document answer screen. Each call draws FeatureStepsHeader with
 * the captured step numbers and close callback, and it passes the see-accepted callback only while
 * finished is false.
 */
package me.didit.sdk.features.kyb.ui;

import me.didit.sdk.ui.components.FeatureStepsHeaderKt;

import unnamed.ActionCallback;
import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.UiComposer;
import unnamed.Unit;

final class KybDocumentAnswerScreenKt$KybDocumentAnswerScreen$1 implements BinaryFunction {
    final int currentStep;
    final int totalSteps;
    final boolean finished;
    final ActionCallback onSeeAccepted;
    final ActionCallback onClose;

    public KybDocumentAnswerScreenKt$KybDocumentAnswerScreen$1(int currentStep, int totalSteps, boolean finished, ActionCallback onSeeAccepted, ActionCallback onClose) {
        this.currentStep = currentStep;
        this.totalSteps = totalSteps;
        this.finished = finished;
        this.onSeeAccepted = onSeeAccepted;
        this.onClose = onClose;
    }

    public final void invoke(Composer composer, int changed) {
        // Draws unless the low two mask bits equal 2 and D() returns true, in which case it calls
        // U() and draws nothing.
        if ((changed & 3) != 2 || !((ComposerImpl) composer).D()) {
            // When finished is true, null replaces onSeeAccepted, so the header gets no
            // see-accepted action. When it is false, the callback passes through unchanged.
            FeatureStepsHeaderKt.FeatureStepsHeader(currentStep, totalSteps, finished ? null : onSeeAccepted, onClose, null, (UiComposer) composer, 0, 16);
        } else {
            ((ComposerImpl) composer).U();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
