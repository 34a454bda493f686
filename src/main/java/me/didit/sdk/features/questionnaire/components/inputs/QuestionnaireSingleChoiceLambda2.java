/*
 * Composable body that draws nothing: at most it skips its group when the low two change bits
 * equal 2 and the composer is skipping.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import unnamed.Function2;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Unit;

final class QuestionnaireSingleChoiceLambda2 implements Function2 {
    public static final QuestionnaireSingleChoiceLambda2 INSTANCE = new QuestionnaireSingleChoiceLambda2();

    public QuestionnaireSingleChoiceLambda2() {
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.getSkipping()) {
                // No early return is needed because the method ends right after this check either
                // way.
                impl.skipToGroupEnd();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
