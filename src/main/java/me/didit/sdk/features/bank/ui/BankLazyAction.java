/*
 * Routes a no-argument call to one of three bank-screen handlers, casting the two stored objects
 * to the types that handler takes. Whoever builds the action must pair the kind byte with matching
 * objects.
 */
package me.didit.sdk.features.bank.ui;

import me.didit.sdk.features.bank.BankCredentialField;
import me.didit.sdk.features.bank.BankState;
import me.didit.sdk.models.Country;

import unnamed.ActionCallback;
import unnamed.MutableStateHolder;

// No-argument callback over two captured values; the kind byte picks the screen lambda.
public final class BankLazyAction implements ActionCallback {
    public final byte $kind;
    /**
     * The type of first depends on the kind: a BankCredentialField for 0, a BankState for 1 and
     * BankActions for any other kind.
     */
    public final Object first;
    public final Object second;

    public BankLazyAction(Object obj, Object obj2, byte b) {
        this.$kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case (byte) 0:
                return BankCredentialFormKt$CredentialFormScreen$3.onFieldSelected((BankCredentialField) this.first, (MutableStateHolder) this.second);
            case (byte) 1:
                return BankStatementScreenKt$StatementScreen$2.onBankState((BankState) this.first, (MutableStateHolder) this.second);
            // Any kind other than 0 or 1 falls through to this case. first must then be
            // BankActions and second a Country, or the casts throw.
            default:
                return BankStepViewKt$CountryScreen$1.onCountrySelected((BankActions) this.first, (Country) this.second);
        }
    }
}
