/*
 * Exposes one composable lambda, built once at class load around the QuestionnaireDropdownLambda1
 * singleton, so every caller of getLambda_1 gets the same instance.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import unnamed.Function2;
import unnamed.ComposableLambdaImpl;

public final class ComposableSingletons$QuestionnaireDropdownKt {
    public static final ComposableSingletons$QuestionnaireDropdownKt INSTANCE = new ComposableSingletons$QuestionnaireDropdownKt();
    private static Function2 lambda1 = new ComposableLambdaImpl(-807145878, false, QuestionnaireDropdownLambda1.INSTANCE);

    public final Function2 getLambda_1$sdk_core_release() {
        return lambda1;
    }
}
