// Stands for the SDK's compiled restart lambda of the zoom pill's level button (an R8 lambda group, kind 0):
// recompose the button with the same arguments.
package unnamed;

import me.didit.sdk.features.document.camera.CameraZoomControlKt;

public final class ZoomLevelRestart implements BinaryFunction {
    private final String label;
    private final boolean selected;
    private final boolean enabled;
    private final ActionCallback onClick;
    private final int changed;

    public ZoomLevelRestart(String label, boolean selected, boolean enabled, ActionCallback onClick, int changed, byte kind) {
        this.label = label;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return CameraZoomControlKt.restartZoomLevelButton(label, selected, enabled, onClick, changed, (ComposerHost) composer,
                ((Number) force).intValue());
    }
}
