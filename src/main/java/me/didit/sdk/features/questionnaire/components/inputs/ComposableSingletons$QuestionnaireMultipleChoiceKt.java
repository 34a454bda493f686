/*
 * Exposes one composable lambda, built once at class load around
 * QuestionnaireMultipleChoiceLambda1, which uses the provide-details placeholder string;
 * getLambda_1 returns that same instance every time.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import unnamed.Function2;
import unnamed.ComposableLambdaImpl;

public final class ComposableSingletons$QuestionnaireMultipleChoiceKt {
    public static final ComposableSingletons$QuestionnaireMultipleChoiceKt INSTANCE = new ComposableSingletons$QuestionnaireMultipleChoiceKt();
    private static Function2 lambda1 = new ComposableLambdaImpl(-485587415, false, QuestionnaireMultipleChoiceLambda1.INSTANCE);

    public final Function2 getLambda_1$sdk_core_release() {
        return lambda1;
    }
}
