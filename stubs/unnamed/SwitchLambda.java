// Stands for the Kotlin lambdas the SDK passes to the stdlib; kind 16 formats one byte of BankRedirectRecovery's key.
package unnamed;

import me.didit.sdk.features.bank.BankRedirectRecovery;

public final class SwitchLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    private final byte kind;

    public SwitchLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 16) return BankRedirectRecovery.formatHexByte((Byte) value);
        throw new IllegalStateException("SwitchLambda kind " + kind);
    }
}
