/*
 * Holds two shared composable lambdas for the questionnaire screen. The static initializer wraps
 * QuestionnaireCheckingComposable.INSTANCE and QuestionnaireNotReceivedComposable.INSTANCE, each
 * in a jn0 built with its own fixed integer key and false. The two getters hand out those same
 * objects on every call.
 */
package me.didit.sdk.features.questionnaire.ui;

import kotlin.jvm.functions.Function3;
import unnamed.jn0;

public final class ComposableSingletons$QuestionnaireViewKt {
    public static final ComposableSingletons$QuestionnaireViewKt INSTANCE = new ComposableSingletons$QuestionnaireViewKt();

    private static Function3 lambda_1;

    private static Function3 lambda_2;

    static {
        QuestionnaireCheckingComposable questionnaireCheckingComposable = QuestionnaireCheckingComposable.INSTANCE;
        lambda_1 = new jn0(1252393368, false, questionnaireCheckingComposable);
        QuestionnaireNotReceivedComposable questionnaireNotReceivedComposable = QuestionnaireNotReceivedComposable.INSTANCE;
        lambda_2 = new jn0(-280545969, false, questionnaireNotReceivedComposable);
    }

    public final Function3 getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    public final Function3 getLambda_2$sdk_core_release() {
        return lambda_2;
    }
}
