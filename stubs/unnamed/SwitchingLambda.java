// Stands for the SDK's compiled semantics lambdas (an R8 lambda group; kind 2 is NowTheBackScreen's row semantics).
package unnamed;

import me.didit.sdk.features.document.components.DocumentProgressScreensKt$NowTheBackScreen$1;

public final class SwitchingLambda implements UnaryFunction {
    private final byte kind;

    public SwitchingLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        return DocumentProgressScreensKt$NowTheBackScreen$1.invokeStepLambda((SemanticsReceiver) receiver);
    }
}
