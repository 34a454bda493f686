// Stands for the SDK's compiled semantics blocks of ProblemScreenKt (an R8 lambda group: kind 10 StepHead's heading,
// 11 LiveLine's and 12 StepNote's polite live region).
package unnamed;

import me.didit.sdk.ui.components.ProblemScreenKt;

public final class ActionsFactory implements ActionsHolder {
    private final byte kind;

    public ActionsFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        switch (kind) {
            case 10:
                return ProblemScreenKt.stepHeadSemantics((TextDelegate) receiver);
            case 11:
                return ProblemScreenKt.liveLineSemantics((TextDelegate) receiver);
            default:
                return ProblemScreenKt.stepNoteSemantics((TextDelegate) receiver);
        }
    }
}
