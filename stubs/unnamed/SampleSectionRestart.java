// Stands for the restart lambda of SandboxSampleStripKt.SandboxSampleSection (R8-merged group; kind 0).
package unnamed;

import me.didit.sdk.features.sandbox.ui.SandboxSampleStripKt;

public final class SampleSectionRestart implements kotlin.jvm.functions.Function2 {
    private final Modifier2 modifier;
    private final ThreeArgFunction content;
    private final int changed;
    private final int defaults;

    /**
     * kind is ignored, so every instance runs this restart, where a merged group chooses by kind.
     */
    public SampleSectionRestart(Modifier2 modifier, ThreeArgFunction content, int changed, int defaults, byte kind) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        return SandboxSampleStripKt.runSampleSectionRestart(modifier, content, changed, defaults, (Composer) composer, ((Integer) ignored).intValue());
    }
}
