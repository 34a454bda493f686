// Stands for the SDK's compiled default factories of composition locals (an R8 lambda group; kind 28 is
// LocalDocumentFlow's: a DocumentFlow with nothing set).
package unnamed;

import me.didit.sdk.features.document.components.DocumentProblemViewKt;

public final class ProviderLambda implements kotlin.jvm.functions.Function0<Object> {
    public ProviderLambda(byte kind) {
    }

    @Override
    public Object invoke() {
        return DocumentProblemViewKt.defaultDocumentFlow();
    }
}
