// A restart lambda R8 merged (kind 0 only): recomposes the bank form's field message.
package unnamed;

import me.didit.sdk.features.bank.ui.BankAccountFormKt;

/**
 * Keeps the bank form field message's text, error flag and both masks, so that recomposition can
 * draw that message again unchanged.
 */
public final class FieldMessageRestart implements BinaryFunction {
    private final String text;
    private final boolean error;
    private final int changed;
    private final int defaults;
    private final byte kind;

    public FieldMessageRestart(String text, boolean error, int changed, int defaults, byte kind) {
        this.text = text;
        this.error = error;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // composer is cast to jo0 and force to Integer. An argument of any other type throws
        // ClassCastException before fieldMessageUpdate runs.
        return BankAccountFormKt.fieldMessageUpdate(text, error, changed, defaults, (jo0) composer, (Integer) force);
    }
}
