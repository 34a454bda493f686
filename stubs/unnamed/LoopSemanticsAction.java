// Stands for the SDK's compiled semantics block of HowToLoopKt.HowToLoop (an R8 lambda group; kind 10 only): the loop
// read out as one image with its description.
package unnamed;

import me.didit.sdk.ui.components.HowToLoopKt;

public final class LoopSemanticsAction implements ActionsHolder {
    private final String contentDescription;

    public LoopSemanticsAction(String contentDescription, byte kind) {
        this.contentDescription = contentDescription;
    }

    @Override
    public Object invoke(Object receiver) {
        return HowToLoopKt.applyLoopSemantics(contentDescription, (TextDelegate) receiver);
    }
}
