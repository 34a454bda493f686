// Stands for the SDK's compiled restart lambda of ProblemScreenKt.StepNote: recompose it with the same arguments.
package unnamed;

import me.didit.sdk.ui.components.ProblemScreenKt;
import me.didit.sdk.ui.components.ProblemTone;

public final class StepNoteLambda implements BinaryFunction {
    private final String text;
    private final int icon;
    private final ProblemTone tone;
    private final boolean enabled;
    private final int changed;
    private final int defaults;

    public StepNoteLambda(String text, int icon, ProblemTone tone, boolean enabled, int changed, int defaults) {
        this.text = text;
        this.icon = icon;
        this.tone = tone;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return ProblemScreenKt.restartStepNote(text, icon, tone, enabled, changed, defaults, (Composer) composer, ((Number) force).intValue());
    }
}
