// Stands for the SDK's compiled semantics block of AddedDocumentsKt.AddedDocumentRows (an R8 lambda group; kind 0 only).
package unnamed;

import kotlin.jvm.functions.Function1;
import me.didit.sdk.ui.components.AddedDocumentsKt;

public final class v5 implements Function1 {
    public v5(byte kind) {
    }

    @Override
    public Object invoke(Object receiver) {
        return AddedDocumentsKt.addedDocumentRowsSemantics((ha4) receiver);
    }
}
