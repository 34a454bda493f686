// Stands for the SDK's compiled lambda group of the ID-method picker's choices (kind 0 a document, kind 1 a wallet):
// hands the chosen item on as its MethodOption.
package unnamed;

import java.util.ArrayList;

import me.didit.sdk.features.document.components.ChooseWallet;
import me.didit.sdk.features.idmethods.ui.IdMethodsEntryScreenKt;
import me.didit.sdk.models.DocumentType;

public final class ListSelectionHandler implements ActionsHolder {
    private final ArrayList options;
    private final ActionsHolder onSelectionChanged;
    private final byte kind;

    public ListSelectionHandler(ArrayList options, ActionsHolder onSelectionChanged, byte kind) {
        this.options = options;
        this.onSelectionChanged = onSelectionChanged;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object chosen) {
        if (kind == 0) {
            return IdMethodsEntryScreenKt.selectDocument(options, onSelectionChanged, (DocumentType) chosen);
        }
        return IdMethodsEntryScreenKt.selectWallet(options, onSelectionChanged, (ChooseWallet) chosen);
    }
}
