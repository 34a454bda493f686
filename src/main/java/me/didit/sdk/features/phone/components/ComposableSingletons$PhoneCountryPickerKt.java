/*
 * Holds one ComposableLambda, keyed 355914043, around the shared close icon lambda; it is created
 * once when the class loads and returned by the getter.
 */
package me.didit.sdk.features.phone.components;

import unnamed.BinaryFunction;
import unnamed.ComposableLambda;

public final class ComposableSingletons$PhoneCountryPickerKt {
    public static final ComposableSingletons$PhoneCountryPickerKt INSTANCE = new ComposableSingletons$PhoneCountryPickerKt();
    private static BinaryFunction lambda_1 = new ComposableLambda(355914043, false, ComposableSingletons$PhoneCountryPickerKt$1.INSTANCE);

    public final BinaryFunction getLambda_1$sdk_core_release() {
        return lambda_1;
    }
}
