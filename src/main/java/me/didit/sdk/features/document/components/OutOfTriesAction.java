package me.didit.sdk.features.document.components;

import unnamed.ActionCallback;

/**
 * The out-of-tries screen's row clicks (kind 0 upload instead, kind 1 choose another), each
 * running the document flow's callback when it is set.
 */
final class OutOfTriesAction implements ActionCallback {
    private final DocumentFlow flow;
    private final byte kind;

    OutOfTriesAction(DocumentFlow flow, byte kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 0
                ? DocumentProblemViewKt$OutOfTriesView$1$1.onUploadInstead(flow)
                : DocumentProblemViewKt$OutOfTriesView$1$1.onChooseAnother(flow);
    }
}
