/*
 * Composable body with a scope argument that resolves the common_cancel string through ff6.c and
 * hands it to qu4.b, with every other argument at zero or null.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import me.didit.sdk.R;

import unnamed.ff6;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.r04;
import unnamed.Function3;
import unnamed.qu4;
import unnamed.Unit;

final class QuestionnaireFileUploadLambda2 implements Function3 {
    public static final QuestionnaireFileUploadLambda2 INSTANCE = new QuestionnaireFileUploadLambda2();

    public QuestionnaireFileUploadLambda2() {
    }

    public final void invoke(r04 scope, Composer composer, int changed) {
        // A null scope fails here with NullPointerException; nothing else reads the scope.
        scope.getClass();
        // Only a result of exactly 16 allows skipping: changed 48 gives 48 & 17 = 16, while
        // changed 1 gives 1 and always draws.
        if ((changed & 17) == 16) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.getSkipping()) {
                impl.skipToGroupEnd();
                return;
            }
        }
        qu4.b(ff6.c(composer, R.string.common_cancel), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((r04) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
