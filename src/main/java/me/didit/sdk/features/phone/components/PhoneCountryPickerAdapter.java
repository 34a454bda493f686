/*
 * Adapts a generic one-argument call to alpha2Of; an argument that is not an oz4 throws
 * ClassCastException.
 */
package me.didit.sdk.features.phone.components;

import kotlin.jvm.functions.Function1;
import unnamed.oz4;

public final class PhoneCountryPickerAdapter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return PhoneCountryPickerKt$PhoneCountryPicker$1.alpha2Of((oz4) obj);
    }
}
