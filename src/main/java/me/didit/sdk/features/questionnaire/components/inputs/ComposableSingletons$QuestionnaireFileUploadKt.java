/*
 * Exposes five composable lambdas, each built once at class load around one
 * QuestionnaireFileUploadLambda singleton, so callers reuse the same instances through the
 * matching getters.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import unnamed.Function2;
import unnamed.ComposableLambdaImpl;
import unnamed.Function3;

public final class ComposableSingletons$QuestionnaireFileUploadKt {
    public static final ComposableSingletons$QuestionnaireFileUploadKt INSTANCE = new ComposableSingletons$QuestionnaireFileUploadKt();
    /**
     * The first two are Function3 because their bodies also receive a scope argument; they use the
     * common_ok and common_cancel strings.
     */
    private static Function3 lambda1 = new ComposableLambdaImpl(-1304101044, false, QuestionnaireFileUploadLambda1.INSTANCE);
    private static Function3 lambda2 = new ComposableLambdaImpl(910282574, false, QuestionnaireFileUploadLambda2.INSTANCE);
    /**
     * The last three are Function2, taking only the composer and change flags; they use the
     * password title, the password placeholder and the Remove icon.
     */
    private static Function2 lambda3 = new ComposableLambdaImpl(-1767449646, false, QuestionnaireFileUploadLambda3.INSTANCE);
    private static Function2 lambda4 = new ComposableLambdaImpl(-1097942206, false, QuestionnaireFileUploadLambda4.INSTANCE);
    private static Function2 lambda5 = new ComposableLambdaImpl(-349607193, false, QuestionnaireFileUploadLambda5.INSTANCE);

    public final Function3 getLambda_1$sdk_core_release() {
        return lambda1;
    }

    public final Function3 getLambda_2$sdk_core_release() {
        return lambda2;
    }

    public final Function2 getLambda_3$sdk_core_release() {
        return lambda3;
    }

    public final Function2 getLambda_4$sdk_core_release() {
        return lambda4;
    }

    public final Function2 getLambda_5$sdk_core_release() {
        return lambda5;
    }
}
