/*
 * Holds the two composable lambdas of the NFC problem view as static singletons, each a
 * ComposableSink around the matching $1 or $2 INSTANCE with a fixed key. Callers share these
 * instances through the release getters.
 */
package me.didit.sdk.features.nfc.ui;

import unnamed.BinaryFunction;
import unnamed.ComposableSink;
import unnamed.ThreeArgFunction;

public final class ComposableSingletons$NfcProblemViewKt {
    public static final ComposableSingletons$NfcProblemViewKt INSTANCE = new ComposableSingletons$NfcProblemViewKt();
    private static BinaryFunction lambda1 = new ComposableSink(1948717945, false, ComposableSingletons$NfcProblemViewKt$1.INSTANCE);

    private static ThreeArgFunction lambda2 = new ComposableSink(-1662643535, false, ComposableSingletons$NfcProblemViewKt$2.INSTANCE);

    public final BinaryFunction getLambda_1$sdk_nfc_release() {
        return lambda1;
    }

    public final ThreeArgFunction getLambda_2$sdk_nfc_release() {
        return lambda2;
    }
}
