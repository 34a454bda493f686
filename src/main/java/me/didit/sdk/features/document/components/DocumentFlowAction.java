/*
 * A zero-argument action that binds one argument when it is built. Its byte kind chooses which of
 * three targets receives that argument, and it returns whatever the target returns.
 */
package me.didit.sdk.features.document.components;

import unnamed.ActionCallback;
import unnamed.ActionsHolder;

public final class DocumentFlowAction implements ActionCallback {
    public final byte kind;
    public final Object argument;

    public DocumentFlowAction(Object argument, byte kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        byte functionKind = kind;
        Object argument = this.argument;
        // Kind 0 casts the argument to DocumentFlow for onUploadInstead, and kind 1 does the same
        // for onChooseAnother. Every other kind casts it to ActionsHolder for clearSearchText, so
        // an argument of the wrong type throws ClassCastException.
        switch (functionKind) {
            case 0:
                return DocumentProblemViewKt$OutOfTriesView$1$1.onUploadInstead((DocumentFlow) argument);
            case 1:
                return DocumentProblemViewKt$OutOfTriesView$1$1.onChooseAnother((DocumentFlow) argument);
            default:
                return CountrySelectionModalKt.clearSearchText((ActionsHolder) argument);
        }
    }
}
