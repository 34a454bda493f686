/*
 * Captures nine document-viewer values and, when invoked with a ListScope, passes them together
 * with that scope to a single viewer handler. Unlike the neighbouring classes it has one fixed
 * target and no selector.
 */
package me.didit.sdk.features.signature.ui;

import me.didit.sdk.features.signature.SignaturePages;

import unnamed.ActionsHolder;
import unnamed.BinaryFunction;
import unnamed.ListScope;
import unnamed.MutableStateHolder;
import unnamed.PageState;
import unnamed.ViewerScrollState;

public final class SignatureDocumentFunction implements ActionsHolder {
    public final int f$0;
    public final SignaturePages f$1;
    public final ViewerScrollState f$2;
    public final MutableStateHolder f$3;
    public final int f$4;
    public final int f$5;
    public final SignatureViewerFields f$6;
    public final BinaryFunction f$7;
    public final PageState f$8;

    /**
     * Parameter order differs from field order: index lands in f$0, while offset and count land in
     * f$4 and f$5. Callers must follow this signature, because invoke passes the fields in f$0 to
     * f$8 order.
     */
    public SignatureDocumentFunction(SignaturePages signaturePages, ViewerScrollState scrollState, MutableStateHolder stateHolder, int index, int offset, SignatureViewerFields signatureViewerFields, int count, BinaryFunction binaryFunction, PageState pageState) {
        this.f$0 = index;
        this.f$1 = signaturePages;
        this.f$2 = scrollState;
        this.f$3 = stateHolder;
        this.f$4 = offset;
        this.f$5 = count;
        this.f$6 = signatureViewerFields;
        this.f$7 = binaryFunction;
        this.f$8 = pageState;
    }

    @Override // unnamed.ActionsHolder
    public final Object invoke(Object obj) {
        return SignatureDocumentViewerKt$SignatureDocumentViewer$3$2$5.invoke$lambda$7(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, (ListScope) obj);
    }
}
