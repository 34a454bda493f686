// Stands for the Kotlin lambdas of BankAccountFields that read one field rule from its JSON value.
package unnamed;

import com.google.gson.JsonElement;

import me.didit.sdk.features.bank.BankAccountFields;

public final class RuleSelector implements ActionsHolder {
    private final byte kind;

    public RuleSelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object element) {
        JsonElement value = (JsonElement) element;
        switch (kind) {
            case 7:
            case 8:
                return BankAccountFields.parseLength(value);
            case 9:
                return BankAccountFields.parseCharset(value);
            default:
                return BankAccountFields.parseChecksum(value);
        }
    }
}
