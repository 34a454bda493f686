// Stands for the R8-merged lambda class of no-argument functions; kinds 21 and 29 are the defaults of
// composition locals: no language switcher (LanguageSwitchKt), no ViewModel store owner.
package unnamed;

import kotlin.jvm.functions.Function0;

import me.didit.sdk.ui.LanguageSwitchKt;

public final class cf1 implements Function0<Object> {
    private final byte kind;

    public cf1(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 21 ? LanguageSwitchKt.getLanguageSwitcher() : null;
    }
}
