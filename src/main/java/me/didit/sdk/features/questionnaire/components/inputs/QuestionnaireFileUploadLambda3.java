/*
 * Composable body that resolves the questionnaire_file_password_title string through ff6.c and
 * passes it to qu4.b with all other arguments left at zero or null.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import me.didit.sdk.R;

import unnamed.Function2;
import unnamed.ff6;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.qu4;
import unnamed.Unit;

final class QuestionnaireFileUploadLambda3 implements Function2 {
    public static final QuestionnaireFileUploadLambda3 INSTANCE = new QuestionnaireFileUploadLambda3();

    public QuestionnaireFileUploadLambda3() {
    }

    public final void invoke(Composer composer, int changed) {
        // Returns early only if the low two change bits are 2 and the composer is skipping, so
        // changed 2 may skip while changed 3 always draws.
        if ((changed & 3) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.getSkipping()) {
                impl.skipToGroupEnd();
                return;
            }
        }
        qu4.b(ff6.c(composer, R.string.questionnaire_file_password_title), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
