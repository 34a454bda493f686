// Stands for the SDK's compiled restart lambdas of CameraZoomControl (an R8 lambda group: kind 0 the early return
// when there is nothing to pick from, kind 1 the end of the body): recompose the pill with the same arguments.
package unnamed;

import java.util.List;
import me.didit.sdk.features.document.camera.CameraZoomControlKt;

public final class CameraZoomRestart implements BinaryFunction {
    private final List zoomLevels;
    private final Double activeZoom;
    private final boolean enabled;
    private final boolean visible;
    private final ActionsHolder onZoomSelected;
    private final Modifier2 modifier;
    private final int changed;
    private final int defaults;
    private final byte kind;

    public CameraZoomRestart(List zoomLevels, Double activeZoom, boolean enabled, boolean visible, ActionsHolder onZoomSelected,
            Modifier2 modifier, int changed, int defaults, byte kind) {
        this.zoomLevels = zoomLevels;
        this.activeZoom = activeZoom;
        this.enabled = enabled;
        this.visible = visible;
        this.onZoomSelected = onZoomSelected;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        int forced = ((Number) force).intValue();
        if (kind == 0) {
            return CameraZoomControlKt.restartCameraZoomControlEarly(zoomLevels, activeZoom, enabled, visible, onZoomSelected, modifier,
                    changed, defaults, (ComposerHost) composer, forced);
        }
        return CameraZoomControlKt.restartCameraZoomControl(zoomLevels, activeZoom, enabled, visible, onZoomSelected, modifier,
                changed, defaults, (ComposerHost) composer, forced);
    }
}
