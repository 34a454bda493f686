// Stands for the R8 lambda class of NfcHowToKt.PhoneReaderArt's restart group: recomposes it with the caller's flags.
package unnamed;

import me.didit.sdk.features.nfc.ui.NfcHowToKt;

public final class PhoneReaderArtRecompose implements kotlin.jvm.functions.Function2 {
    private final int changed;
    private final int defaults;
    private final float scale;
    private final float size;

    public PhoneReaderArtRecompose(int changed, int defaults, float scale, float size) {
        this.changed = changed;
        this.defaults = defaults;
        this.scale = scale;
        this.size = size;
    }

    @Override
    public Object invoke(Object composer, Object recomposeChanged) {
        return NfcHowToKt.restartPhoneReaderArt(scale, size, changed, defaults, (Composer) composer, (Integer) recomposeChanged);
    }
}
