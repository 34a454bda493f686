// Stands for the restart lambdas of SandboxSampleStripKt.SandboxSingleSampleStrip (R8-merged group; kinds 0-1).
package unnamed;

import me.didit.sdk.features.sandbox.ui.SandboxSampleStripKt;

public final class SingleSampleStripRestart implements kotlin.jvm.functions.Function2 {
    private final int imageRes;
    private final int labelRes;
    private final boolean enabled;
    private final ActionCallback onSampleSelected;
    private final Modifier2 modifier;
    private final int changed;
    private final int defaults;
    private final byte kind;

    public SingleSampleStripRestart(int imageRes, int labelRes, boolean enabled, ActionCallback onSampleSelected,
            Modifier2 modifier, int changed, int defaults, byte kind) {
        this.imageRes = imageRes;
        this.labelRes = labelRes;
        this.enabled = enabled;
        this.onSampleSelected = onSampleSelected;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        Composer c = (Composer) composer;
        int i = ((Integer) ignored).intValue();
        if (kind == 0) {
            return SandboxSampleStripKt.runSingleSampleStripRestart1(imageRes, labelRes, enabled, onSampleSelected, modifier, changed, defaults, c, i);
        }
        return SandboxSampleStripKt.runSingleSampleStripRestart2(imageRes, labelRes, enabled, onSampleSelected, modifier, changed, defaults, c, i);
    }
}
