// Stands for the restart lambda of QuestionnaireSingleChoiceKt.RadioIndicator (R8 lambda group, kind 2).
package unnamed;

import me.didit.sdk.features.questionnaire.components.inputs.QuestionnaireSingleChoiceKt;

public final class tg0 implements kotlin.jvm.functions.Function2 {
    private final boolean selected;
    private final int changed;

    /**
     * The kind is dropped, so invoke always restarts RadioIndicator, where the lambda group would
     * switch on it.
     */
    public tg0(boolean selected, int changed, byte kind) {
        this.selected = selected;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return QuestionnaireSingleChoiceKt.radioIndicatorRestart(selected, changed, (jo0) composer, ((Number) force).intValue());
    }
}
