// A restart lambda R8 merged: kind 0 recomposes the bank account form screen, any other kind its confirm screen.
package unnamed;

import me.didit.sdk.features.bank.BankState;
import me.didit.sdk.features.bank.ui.BankAccountFormKt;
import me.didit.sdk.features.bank.ui.BankActions;

/**
 * Holds the arguments of one bank screen call so that recomposition can draw that screen again
 * with them; kind chooses which of the two screens is drawn.
 */
public final class AccountScreenRestart implements BinaryFunction {
    private final mk0 scope;
    private final BankState state;
    private final BankActions actions;
    private final int changed;
    private final byte kind;

    public AccountScreenRestart(mk0 scope, BankState state, BankActions actions, int changed, byte kind) {
        this.scope = scope;
        this.state = state;
        this.actions = actions;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Only kind 0 goes to the account form; every other kind value falls through to the
        // confirm screen. A non-Integer force throws ClassCastException at the cast.
        if (kind == 0) {
            return BankAccountFormKt.accountFormScreenUpdate(scope, state, actions, changed, (jo0) composer, (Integer) force);
        }
        return BankAccountFormKt.accountConfirmScreenUpdate(scope, state, actions, changed, (jo0) composer, (Integer) force);
    }
}
