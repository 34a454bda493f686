/*
 * Composable body that resolves the same provide-details placeholder string through ff6.c and
 * passes it to qu4.b with ThemeManager's placeholder colour and FlowType's lede style.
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

final class QuestionnaireSingleChoiceLambda1 implements Function2 {
    public static final QuestionnaireSingleChoiceLambda1 INSTANCE = new QuestionnaireSingleChoiceLambda1();

    public QuestionnaireSingleChoiceLambda1() {
    }

    public final void invoke(Composer composer, int changed) {
        // Skip path needs the low two change bits equal to 2 and a skipping composer; changed 2
        // may skip, changed 0 always draws.
        if ((changed & 3) == 2) {
            ComposerImpl impl = (ComposerImpl) composer;
            if (impl.getSkipping()) {
                impl.skipToGroupEnd();
                return;
            }
        }
        String placeholder = ff6.c(composer, R.string.questionnaire_placeholder_provide_details);
        TextStyle lede = FlowType.INSTANCE.getLede();
        qu4.b(placeholder, null, ThemeManager.INSTANCE.getPlaceholder_0d7_KjU(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, lede, composer, 0, 0, 65530);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Unboxes the flags from any Number and always returns Unit.INSTANCE.
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
