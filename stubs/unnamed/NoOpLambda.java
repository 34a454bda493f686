// Stands for an R8-merged group of no-op lambdas () -> Unit (kind byte); kind 1 is NfcStepView's
// default close, kind 2 the skip sheet's callback on the JPKI PIN screen.
package unnamed;

public final class NoOpLambda implements ActionCallback {
    public NoOpLambda(byte kind) {
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
