/*
 * Draws the checking state of the questionnaire: a 56-by-3 spinner followed by a heading whose
 * title and description come from string resources.
 */
package me.didit.sdk.features.questionnaire.ui;

import kotlin.jvm.functions.Function3;
import me.didit.sdk.R;
import me.didit.sdk.ui.components.FlowShellKt;
import me.didit.sdk.ui.components.VfBlocksKt;

import unnamed.c15;
import unnamed.ff6;
import unnamed.jo0;
import unnamed.mk0;
import unnamed.qo0;

final class QuestionnaireCheckingComposable implements Function3 {
    public static final QuestionnaireCheckingComposable INSTANCE =
        new QuestionnaireCheckingComposable();

    public QuestionnaireCheckingComposable() {
    }

    public final void invoke(mk0 scope, jo0 composer, int i) {
        // When bit 16 is set and bit 1 is clear, for example i = 16, control goes to
        // composerImpl.D(). If that returns true, only U() runs and nothing is drawn. With i = 17
        // or i = 0 the test fails and both parts are always drawn.
        if ((i & 17) == 16) {
            qo0 composerImpl = (qo0) composer;
            if (composerImpl.D()) {
                composerImpl.U();
                return;
            }
        }
        FlowShellKt.FlowSpinner_JH7Rf_E(56.0F, 3.0F, 0L, 0L, composer, 54, 12);
        VfBlocksKt.VfHead(ff6.c(composer, R.string.questionnaire_checking_title), ff6.c(composer, R.string.questionnaire_checking_desc), false, null, false, composer, 0, 28);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((mk0) obj, (jo0) obj2, ((Number) obj3).intValue());
        return c15.a;
    }
}
