// Stands for the SDK's compiled one-argument lambdas of the document guide overlay (an R8 lambda group: kind 22 the
// ghost card's cleared semantics, kind 23 the ghost card's portrait drawing).
package unnamed;

import me.didit.sdk.features.document.components.DocumentGuideOverlayKt;

public final class ComposeLambdaHolder implements ActionsHolder {
    private final byte kind;

    public ComposeLambdaHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 22) {
            return DocumentGuideOverlayKt.emptyContent((TextDelegate) argument);
        }
        return DocumentGuideOverlayKt.drawGhostCard((DrawScope) argument);
    }
}
