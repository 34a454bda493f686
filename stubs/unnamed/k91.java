// Stands for the SDK's R8-merged restart lambda group (view, step, steps, close, actions, sample, changed, defaults); kind 2 recomposes PoaScreenContent (PoaScreensKt).
package unnamed;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.features.poa.ui.PoaActions;
import me.didit.sdk.features.poa.ui.PoaScreensKt;
import me.didit.sdk.features.poa.ui.PoaView;

public final class k91 implements Function2 {
    private final PoaView view;
    private final int currentStep;
    private final int totalSteps;
    private final kotlin.jvm.functions.Function0 onClose;
    private final PoaActions actions;
    private final kotlin.jvm.functions.Function2 sample;
    private final int changed;
    private final int defaultFlags;

    public k91(PoaView view, int currentStep, int totalSteps, kotlin.jvm.functions.Function0 onClose, PoaActions actions, kotlin.jvm.functions.Function2 sample, int changed,
            int defaultFlags, byte kind) {
        this.view = view;
        this.currentStep = currentStep;
        this.totalSteps = totalSteps;
        this.onClose = onClose;
        this.actions = actions;
        this.sample = sample;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The constructor drops kind, so every instance recomposes PoaScreenContent, whereas an R8
     * lambda group chooses its body by kind.
     */
    @Override
    public Object invoke(Object composer, Object force) {
        return PoaScreensKt.restartPoaScreenContent(view, currentStep, totalSteps, onClose, actions, sample, changed,
                defaultFlags, (jo0) composer, (Integer) force);
    }
}
