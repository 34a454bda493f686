/*
 * Composable body that gets an icon value from ii6.a() and passes it to j82.a with the literal
 * content text Remove, a modifier from d.o(w13.a, 23.0F) and ThemeManager's pill text colour.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import androidx.compose.foundation.layout.d;

import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.Function2;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.w13;
import unnamed.ii6;
import unnamed.j82;
import unnamed.ac2;
import unnamed.Unit;

final class QuestionnaireFileUploadLambda5 implements Function2 {
    public static final QuestionnaireFileUploadLambda5 INSTANCE = new QuestionnaireFileUploadLambda5();

    public QuestionnaireFileUploadLambda5() {
    }

    public final void invoke(Composer composer, int changed) {
        // With changed 2 the low bits equal 2, so a skipping composer jumps to the group end and
        // the icon call is not made.
        if ((changed & 3) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.getSkipping()) {
                impl.skipToGroupEnd();
                return;
            }
        }
        ac2 icon = ii6.a();
        long pillText = ThemeManager.INSTANCE.getPillText_0d7_KjU();
        j82.a(icon, "Remove", d.o(w13.a, 23.0F), pillText, composer, 432, 0);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
