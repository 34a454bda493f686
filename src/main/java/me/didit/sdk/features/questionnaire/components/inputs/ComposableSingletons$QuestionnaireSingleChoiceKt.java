/*
 * Exposes two composable lambdas built once at class load. The first wraps
 * QuestionnaireSingleChoiceLambda1, which uses the provide-details placeholder string; the second
 * wraps QuestionnaireSingleChoiceLambda2, whose body emits nothing and at most skips its group.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import unnamed.Function2;
import unnamed.ComposableLambdaImpl;

public final class ComposableSingletons$QuestionnaireSingleChoiceKt {
    public static final ComposableSingletons$QuestionnaireSingleChoiceKt INSTANCE = new ComposableSingletons$QuestionnaireSingleChoiceKt();
    private static Function2 lambda1 = new ComposableLambdaImpl(-1165780756, false, QuestionnaireSingleChoiceLambda1.INSTANCE);
    private static Function2 lambda2 = new ComposableLambdaImpl(1552629402, false, QuestionnaireSingleChoiceLambda2.INSTANCE);

    public final Function2 getLambda_1$sdk_core_release() {
        return lambda1;
    }

    public final Function2 getLambda_2$sdk_core_release() {
        return lambda2;
    }
}
