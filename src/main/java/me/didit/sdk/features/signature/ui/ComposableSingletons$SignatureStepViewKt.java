/*
 * Keeps eleven Function2 values for the signature step view. Each is built once in the static
 * block by wrapping one singleton SignatureStepLambda in a jn0 with its own integer key, and its
 * getter hands it out unchanged. Field numbers do not follow class numbers: lambda1 wraps
 * SignatureStepLambda1, lambda2 to lambda9 wrap SignatureStepLambda4 to SignatureStepLambda11, and
 * lambda10 and lambda11 wrap SignatureStepLambda2 and SignatureStepLambda3. SignatureStepLambda10
 * reads getLambda_7 when it runs, so it receives the wrapper around SignatureStepLambda9.
 */
package me.didit.sdk.features.signature.ui;

import kotlin.jvm.functions.Function2;
import unnamed.jn0;

public final class ComposableSingletons$SignatureStepViewKt {

    public static final ComposableSingletons$SignatureStepViewKt INSTANCE = new ComposableSingletons$SignatureStepViewKt();

    private static Function2 lambda1;
    private static Function2 lambda2;
    private static Function2 lambda3;
    private static Function2 lambda4;
    private static Function2 lambda5;
    private static Function2 lambda6;
    private static Function2 lambda7;
    private static Function2 lambda8;
    private static Function2 lambda9;
    private static Function2 lambda10;
    private static Function2 lambda11;

    static {
        // The order of construction here does not matter, because no content class reads these
        // fields while it is initialized. Only SignatureStepLambda10 reads one, and only later,
        // inside its invoke.
        SignatureStepLambda1 lambda1Content = SignatureStepLambda1.INSTANCE;
        lambda1 = new jn0(1837030059, false, lambda1Content);

        SignatureStepLambda4 lambda2Content = SignatureStepLambda4.INSTANCE;
        lambda2 = new jn0(1932747522, false, lambda2Content);

        SignatureStepLambda5 lambda3Content = SignatureStepLambda5.INSTANCE;
        lambda3 = new jn0(-455945742, false, lambda3Content);

        SignatureStepLambda6 lambda4Content = SignatureStepLambda6.INSTANCE;
        lambda4 = new jn0(-420611245, false, lambda4Content);

        SignatureStepLambda7 lambda5Content = SignatureStepLambda7.INSTANCE;
        lambda5 = new jn0(-1446254837, false, lambda5Content);

        SignatureStepLambda8 lambda6Content = SignatureStepLambda8.INSTANCE;
        lambda6 = new jn0(-1793165073, false, lambda6Content);

        SignatureStepLambda9 lambda7Content = SignatureStepLambda9.INSTANCE;
        lambda7 = new jn0(1238713207, false, lambda7Content);

        // lambda8 wraps SignatureStepLambda10, whose invoke reads lambda7 back through
        // getLambda_7. Both are assigned before class initialization ends, so that read never sees
        // null.
        SignatureStepLambda10 lambda8Content = SignatureStepLambda10.INSTANCE;
        lambda8 = new jn0(348809587, false, lambda8Content);

        SignatureStepLambda11 lambda9Content = SignatureStepLambda11.INSTANCE;
        lambda9 = new jn0(-1802376689, false, lambda9Content);

        SignatureStepLambda2 lambda10Content = SignatureStepLambda2.INSTANCE;
        lambda10 = new jn0(-1874589589, false, lambda10Content);

        SignatureStepLambda3 lambda11Content = SignatureStepLambda3.INSTANCE;
        lambda11 = new jn0(1896358947, false, lambda11Content);
    }

    public final Function2 getLambda_1$sdk_core_release() { return lambda1; }

    public final Function2 getLambda_10$sdk_core_release() { return lambda10; }

    public final Function2 getLambda_11$sdk_core_release() { return lambda11; }

    public final Function2 getLambda_2$sdk_core_release() { return lambda2; }

    public final Function2 getLambda_3$sdk_core_release() { return lambda3; }

    public final Function2 getLambda_4$sdk_core_release() { return lambda4; }

    public final Function2 getLambda_5$sdk_core_release() { return lambda5; }

    public final Function2 getLambda_6$sdk_core_release() { return lambda6; }

    /**
     * Returns the wrapper around SignatureStepLambda9, the content that SignatureStepLambda10
     * passes to BrandHaloMark.
     */
    public final Function2 getLambda_7$sdk_core_release() { return lambda7; }

    public final Function2 getLambda_8$sdk_core_release() { return lambda8; }

    public final Function2 getLambda_9$sdk_core_release() { return lambda9; }
}
