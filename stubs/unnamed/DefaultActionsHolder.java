// Stands for the R8-merged lambda class of one-argument functions; kind 9 is PoaActions' no-op
// default for selecting a document type.
package unnamed;

import me.didit.sdk.features.poa.ui.PoaActions;
import me.didit.sdk.models.session.POADocumentType;

public final class DefaultActionsHolder implements ActionsHolder {
    public DefaultActionsHolder(byte kind) {
    }

    @Override
    public Object invoke(Object type) {
        return PoaActions.defaultSelectDocument((POADocumentType) type);
    }
}
