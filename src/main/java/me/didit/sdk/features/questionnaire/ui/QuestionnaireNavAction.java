/*
 * Serves two questionnaire actions through one Function0 type, chosen by the kind byte given at
 * construction. Each forwards the held coordinator to a static helper and returns that helper's
 * result.
 */
package me.didit.sdk.features.questionnaire.ui;

import kotlin.jvm.functions.Function0;
import me.didit.sdk.features.questionnaire.QuestionnaireCoordinator;


public final class QuestionnaireNavAction implements Function0 {
    public final byte kind;
    public final QuestionnaireCoordinator coordinator;
    /**
     * QuestionnaireHeaderContent creates this with kind 1 for its back action.
     */
    public QuestionnaireNavAction(QuestionnaireCoordinator coordinator, byte kind) {
        this.kind = kind;
        this.coordinator = coordinator;
    }

    @Override
    public final Object invoke() {
        // Kind 0 belongs to the step view, any other kind to the header's back action
        switch (kind) {
            case 0:
                return QuestionnaireStepViewKt$QuestionnaireStepView$1$1.startCoordinator(coordinator);
            default:
                return QuestionnaireHeaderContent.navigateBack(coordinator);
        }
    }
}
