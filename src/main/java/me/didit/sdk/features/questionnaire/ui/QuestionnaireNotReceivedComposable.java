/*
 * Draws the alert shown when the questionnaire was not received: a rotate icon in the neutral
 * tone, with a title and description from string resources, placed in the given scope.
 */
package me.didit.sdk.features.questionnaire.ui;

import kotlin.jvm.functions.Function3;
import me.didit.sdk.R;
import me.didit.sdk.ui.components.FlowMarkTone;
import me.didit.sdk.ui.components.VfUploadKt;

import unnamed.c15;
import unnamed.ff6;
import unnamed.jo0;
import unnamed.mk0;
import unnamed.qo0;

final class QuestionnaireNotReceivedComposable implements Function3 {
    public static final QuestionnaireNotReceivedComposable INSTANCE =
        new QuestionnaireNotReceivedComposable();

    public QuestionnaireNotReceivedComposable() {
    }

    public final void invoke(mk0 scope, jo0 composer, int i) {
        // When neither bit 2 nor bit 4 is set, one of them is added from f(scope): 4 if it is
        // true, 2 otherwise. With i = 16 and f false, i becomes 18, which then meets the (i & 19)
        // == 18 test.
        if ((i & 6) == 0) {
            i |= ((qo0) composer).f(scope) ? 4 : 2;
        }
        if ((i & 19) == 18) {
            qo0 composerImpl = (qo0) composer;
            if (composerImpl.D()) {
                composerImpl.U();
                return;
            }
        }
        // The low bits of i pass through to the call; for example, i = 18 gives (18 & 14) | 384 =
        // 386.
        VfUploadKt.VfAlertBody(scope, R.drawable.ic_flow_rotate_cw, FlowMarkTone.NEUTRAL, ff6.c(composer, R.string.questionnaire_not_received_title), ff6.c(composer, R.string.questionnaire_not_received_desc), null, false, null, composer, (i & 14) | 384, 112);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((mk0) obj, (jo0) obj2, ((Number) obj3).intValue());
        return c15.a;
    }
}
