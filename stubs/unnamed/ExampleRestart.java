// Stands for the SDK's compiled restart lambdas of DocumentExamples (example first) and ExampleCard (passport first):
// recompose with the same arguments.
package unnamed;

import me.didit.sdk.features.document.DocumentExample;
import me.didit.sdk.features.document.components.DocumentProblemViewKt;

public final class ExampleRestart implements BinaryFunction {
    private final DocumentExample example;
    private final boolean passport;
    private final int changed;
    private final boolean card;

    public ExampleRestart(DocumentExample example, boolean passport, int changed) {
        this.example = example;
        this.passport = passport;
        this.changed = changed;
        this.card = false;
    }

    /**
     * Argument order alone picks the lambda here: passport first means the ExampleCard restart,
     * where the SDK has two separate lambdas.
     */
    public ExampleRestart(boolean passport, DocumentExample example, int changed) {
        this.example = example;
        this.passport = passport;
        this.changed = changed;
        this.card = true;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        int forced = ((Number) force).intValue();
        return card
                ? DocumentProblemViewKt.restartExampleCard(example, passport, changed, (Composer) composer, forced)
                : DocumentProblemViewKt.restartDocumentExamples(example, passport, changed, (Composer) composer, forced);
    }
}
