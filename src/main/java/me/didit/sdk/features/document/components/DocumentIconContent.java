/*
 * Leading slot for a document row: draws a ChoiceTile with the drawable documentIcon picks for the
 * captured type, unless the skip check in invoke bypasses drawing.
 */
package me.didit.sdk.features.document.components;

import me.didit.sdk.models.DocumentType;

import unnamed.BinaryFunction;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Unit;

final class DocumentIconContent implements BinaryFunction {
    final DocumentType $type;

    public DocumentIconContent(DocumentType type) {
        $type = type;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.D()) {
                impl.U();
                return;
            }
        }
        // Passing 0 leaves the icon pair clear, so ChoiceTile probes the resource id itself.
        ChooseIdScreenKt.ChoiceTile(ChooseIdScreenKt.documentIcon($type), composer, 0);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.a;
    }
}
