// Stands for the SDK's compiled restart lambdas (an R8 lambda group; kind 8 is OutOfTriesView's): recompose with the
// same arguments.
package unnamed;

import me.didit.sdk.features.document.DocumentProblem;
import me.didit.sdk.features.document.components.DocumentFlow;
import me.didit.sdk.features.document.components.DocumentProblemViewKt;

public final class ProblemFlowRestart implements BinaryFunction {
    private final DocumentProblem problem;
    private final DocumentFlow flow;
    private final int changed;

    public ProblemFlowRestart(DocumentProblem problem, DocumentFlow flow, int changed, byte kind) {
        this.problem = problem;
        this.flow = flow;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return DocumentProblemViewKt.restartOutOfTriesView(problem, flow, changed, (Composer) composer, ((Number) force).intValue());
    }
}
