// Stands for the SDK's compiled click lambdas of DocumentProblemView's actions (an R8 lambda group: kind 0 upload
// instead, 1 choose another, 2 change country), each running the document flow's callback when it is set.
package unnamed;

import me.didit.sdk.features.document.components.DocumentFlow;
import me.didit.sdk.features.document.components.DocumentProblemViewKt;

public final class FlowActionLambda implements ActionCallback {
    private final DocumentFlow flow;
    private final byte kind;

    public FlowActionLambda(DocumentFlow flow, byte kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                return DocumentProblemViewKt.onChooseAnother(flow);
            case 2:
                return DocumentProblemViewKt.onChangeCountry(flow);
            default:
                return DocumentProblemViewKt.onUploadInstead(flow);
        }
    }
}
