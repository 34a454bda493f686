/*
 * Composable body with a scope argument that resolves the common_ok string through ff6.c and
 * passes it to qu4.b, leaving the other arguments at zero or null.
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

final class QuestionnaireFileUploadLambda1 implements Function3 {
    public static final QuestionnaireFileUploadLambda1 INSTANCE = new QuestionnaireFileUploadLambda1();

    public QuestionnaireFileUploadLambda1() {
    }

    public final void invoke(r04 scope, Composer composer, int changed) {
        // getClass() throws NullPointerException on a null scope; the scope is not otherwise used.
        scope.getClass();
        // Mask 17 checks bits 0 and 4: changed 16 gives 16 and may skip, changed 17 gives 17 and
        // draws.
        if ((changed & 17) == 16) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.getSkipping()) {
                impl.skipToGroupEnd();
                return;
            }
        }
        qu4.b(ff6.c(composer, R.string.common_ok), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((r04) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
