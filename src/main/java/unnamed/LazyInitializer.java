// The SDK's own merged lambdas that build CountryUtils' lazy maps and SignatureGlyph's parsed path
// (R8 keys them by id).
package unnamed;

import me.didit.sdk.core.utils.CountryUtils;
import me.didit.sdk.features.signature.ui.SignatureGlyph;

public final class LazyInitializer implements kotlin.jvm.functions.Function0<Object> {
    private final byte id;

    public LazyInitializer(byte id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 14: return CountryUtils.buildIso3ToAlpha2Map();
            case 15: return CountryUtils.buildReverseCallingCodes();
            case 2: return SignatureGlyph.computeParsed((SignatureGlyph) captured);
            default: throw new IllegalArgumentException("No lazy initializer " + id);
        }
    }

    private Object captured;

    public LazyInitializer(Object captured, byte id) {
        this(id);
        this.captured = captured;
    }
}
