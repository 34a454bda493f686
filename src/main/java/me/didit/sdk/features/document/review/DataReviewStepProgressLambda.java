/*
 * Composable body of the shared lambda: it draws the step-progress header from ProblemScreenKt or
 * skips its group. The untyped invoke adapts the generic two-argument call and returns Unit.
 */
package me.didit.sdk.features.document.review;

import me.didit.sdk.ui.components.ProblemScreenKt;

import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.BinaryFunction;
import unnamed.Unit;

final class DataReviewStepProgressLambda implements BinaryFunction {
    public static final DataReviewStepProgressLambda INSTANCE = new DataReviewStepProgressLambda();

    public DataReviewStepProgressLambda() {
    }

    public final void invoke(Composer $composer, int $changed) {
        // The header call is skipped only when the low two bits of $changed equal 2 and the
        // composer reports skipping; otherwise it is drawn with null as its first argument.
        if (($changed & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
            ProblemScreenKt.StepProgressHeader(null, $composer, 0, 1);
        } else {
            ((ComposerImpl) $composer).skipToGroupEnd();
        }
    }

    @Override // unnamed.BinaryFunction
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
