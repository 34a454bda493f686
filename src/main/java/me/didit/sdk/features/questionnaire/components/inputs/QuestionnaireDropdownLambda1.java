/*
 * Composable body that resolves the questionnaire_additional_text_placeholder string through ff6.c
 * and passes it to qu4.b with ThemeManager's placeholder colour and FlowType's lede style.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import me.didit.sdk.R;
import me.didit.sdk.ui.theme.FlowType;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.Function2;
import unnamed.ff6;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.TextStyle;
import unnamed.qu4;
import unnamed.Unit;

final class QuestionnaireDropdownLambda1 implements Function2 {
    public static final QuestionnaireDropdownLambda1 INSTANCE = new QuestionnaireDropdownLambda1();

    public QuestionnaireDropdownLambda1() {
    }

    public final void invoke(Composer composer, int changed) {
        // Skips only when the low two change bits equal 2 and the composer is skipping; for
        // example changed 6 gives 6 & 3 = 2 and may skip, while changed 1 gives 1 and always
        // draws.
        if ((changed & 3) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.getSkipping()) {
                impl.skipToGroupEnd();
                return;
            }
        }
        String placeholder = ff6.c(composer, R.string.questionnaire_additional_text_placeholder);
        TextStyle lede = FlowType.INSTANCE.getLede();
        qu4.b(placeholder, null, ThemeManager.INSTANCE.getPlaceholder_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, lede, composer, 0, 0, 65530);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
