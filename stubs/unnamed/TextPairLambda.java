// Stands for the SDK's compiled semantics lambdas with two texts (an R8 lambda group; kind 2 is DocumentExamples'
// combined description of the like and not-like tiles).
package unnamed;

import me.didit.sdk.features.document.components.DocumentProblemViewKt;

public final class TextPairLambda implements ActionsHolder {
    private final String first;
    private final String second;

    public TextPairLambda(String first, String second, byte kind) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object receiver) {
        return DocumentProblemViewKt.describeExamples(first, second, (TextDelegate) receiver);
    }
}
