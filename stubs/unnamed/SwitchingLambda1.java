// Stands for the SDK's compiled semantics lambdas (an R8 lambda group; kind 0 is the "photo received" box's semantics).
package unnamed;

import me.didit.sdk.features.document.components.ComposableSingletons$DocumentProgressScreensKt$2;

public final class SwitchingLambda1 implements ActionsHolder {
    private final byte kind;

    public SwitchingLambda1(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        return ComposableSingletons$DocumentProgressScreensKt$2.invokeSemantics((SemanticsScope) receiver);
    }
}
