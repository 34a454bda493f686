/*
 * Adapts a generic one-argument call to applySemantics, casting the argument to ha4 or throwing
 * ClassCastException.
 */
package me.didit.sdk.features.phone.ui;

import kotlin.jvm.functions.Function1;
import unnamed.ha4;

public final class PhoneFieldAdapter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return PhoneVerificationViewKt$PhoneField$1$2$5.applySemantics((ha4) obj);
    }
}
