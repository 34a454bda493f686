// Stands for the R8-merged lambda class of no-argument functions; kinds 21 and 29 are the defaults of
// composition locals: no language switcher (LanguageSwitchKt), no ViewModel store owner; kinds 19 and 20 are
// LabeledField's default onImeAction, which does nothing, and its revealed state's factory (false).
package unnamed;


import me.didit.sdk.ui.LanguageSwitchKt;

public final class cf1 implements kotlin.jvm.functions.Function0 {
    private final byte kind;

    public cf1(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 20:
                return MutableStateKt.mutableStateOf(false);
            case 21:
                return LanguageSwitchKt.getLanguageSwitcher();
            default:
                return null;
        }
    }
}
