/*
 * Turns a two-argument callback taking a DocumentType and a String into a DocumentCoordinator
 * selection update, chosen by a byte fixed at construction.
 */
package me.didit.sdk.features.document.ui;

import me.didit.sdk.features.document.DocumentCoordinator;
import me.didit.sdk.models.DocumentType;

import unnamed.BinaryFunction;

public final class DocumentTypeHandler implements BinaryFunction {
    public final byte selector;

    public final DocumentCoordinator coordinator;

    public DocumentTypeHandler(DocumentCoordinator documentCoordinator, byte b) {
        this.selector = b;
        this.coordinator = documentCoordinator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.selector;
        DocumentType documentType = (DocumentType) obj;
        String str = (String) obj2;
        DocumentCoordinator documentCoordinator = this.coordinator;
        // Selector 0 calls updateSelectionBack and any other value calls updateSelection. Both
        // receive the string before the type, the reverse of invoke's argument order.
        switch (b) {
            case 0:
                return DocumentStepViewKt$DocumentStepView$1.updateSelectionBack(documentCoordinator, str, documentType);
            default:
                return DocumentStepViewKt$DocumentStepView$1.updateSelection(documentCoordinator, str, documentType);
        }
    }
}
