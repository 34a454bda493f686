/*
 * Builds the step header shown above the questionnaire. It turns the zero-based feature index into
 * the displayed step number and reads isFirstSectionDelegate to decide whether a back action
 * exists. It then passes that action, the total count and the close callback to
 * FeatureStepsHeader. The back action is a QuestionnaireNavAction of kind 1, which calls goBack on
 * the coordinator.
 */
package me.didit.sdk.features.questionnaire.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import me.didit.sdk.features.questionnaire.QuestionnaireCoordinator;
import me.didit.sdk.ui.components.FeatureStepsHeaderKt;

import unnamed.c15;
import unnamed.fk4;
import unnamed.io0;
import unnamed.jo0;
import unnamed.qo0;

final class QuestionnaireHeaderContent implements Function2 {
    final int currentFeatureIndex;
    final QuestionnaireCoordinator coordinator;
    final int totalFeatures;
    final Function0 onClose;
    final fk4 isFirstSectionDelegate;
    public QuestionnaireHeaderContent(int i, QuestionnaireCoordinator questionnaireCoordinator, int i2, Function0 actionCallback, fk4 fk4Var) {
        this.currentFeatureIndex = i;
        this.coordinator = questionnaireCoordinator;
        this.totalFeatures = i2;
        this.onClose = actionCallback;
        this.isFirstSectionDelegate = fk4Var;
    }

    /**
     * QuestionnaireNavAction calls this for any kind other than 0; it calls goBack on the
     * coordinator and returns c15.a.
     */
    public static c15 navigateBack(QuestionnaireCoordinator questionnaireCoordinator) {
        return invoke$lambda$1$lambda$0(questionnaireCoordinator);
    }

    private static final c15 invoke$lambda$1$lambda$0(QuestionnaireCoordinator questionnaireCoordinator) {
        questionnaireCoordinator.goBack();
        return c15.a;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((jo0) obj, ((Number) obj2).intValue());
        return c15.a;
    }

    public final void invoke(jo0 composer, int i) {
        // When i & 3 equals 2, for example i = 2, and composerImpl.D() returns true, only U() runs
        // and the header is not emitted.
        if ((i & 3) == 2) {
            qo0 composerImpl = (qo0) composer;
            if (composerImpl.D()) {
                composerImpl.U();
                return;
            }
        }
        // Converts the zero-based index to the step number shown, so index 0 becomes step 1.
        int i2 = this.currentFeatureIndex + 1;
        qo0 composerImpl2 = (qo0) composer;
        composerImpl2.a0(1519704594);
        Function0 navigateBack;
        // The back action is only offered after the first section
        if (!QuestionnaireViewKt.QuestionnaireView$lambda$16(this.isFirstSectionDelegate)) {
            composerImpl2.a0(1519705779);
            boolean changed = composerImpl2.h(this.coordinator);
            final QuestionnaireCoordinator questionnaireCoordinator = this.coordinator;
            // The value from O() is reused as the action unless h(coordinator) reports true or
            // that value is io0.a. Only then is a new kind-1 action built and passed to k0, so a
            // changed coordinator gets a fresh action.
            Object remembered = composerImpl2.O();
            if (changed || remembered == io0.a) {
                remembered = new QuestionnaireNavAction(questionnaireCoordinator, (byte) 1);
                composerImpl2.k0(remembered);
            }
            navigateBack = (Function0) remembered;
            composerImpl2.p(false);
        } else {
            navigateBack = null;
        }
        composerImpl2.p(false);
        FeatureStepsHeaderKt.FeatureStepsHeader(i2, this.totalFeatures, navigateBack, this.onClose, null, composerImpl2, 0, 16);
    }
}
