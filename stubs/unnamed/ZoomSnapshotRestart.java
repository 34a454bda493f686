// Stands for the SDK's compiled restart lambdas of ZoomSnapshotOverlay (an R8 lambda group: kind 0 the end of the
// body, kind 1 the early return for no snapshot): recompose the overlay with the same arguments.
package unnamed;

import me.didit.sdk.features.document.camera.CameraZoomControlKt;
import me.didit.sdk.features.document.camera.ZoomSnapshot;

public final class ZoomSnapshotRestart implements BinaryFunction {
    private final ZoomSnapshot snapshot;
    private final Modifier2 modifier;
    private final int changed;
    private final int defaults;
    private final byte kind;

    public ZoomSnapshotRestart(ZoomSnapshot snapshot, Modifier2 modifier, int changed, int defaults, byte kind) {
        this.snapshot = snapshot;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        int forced = ((Number) force).intValue();
        if (kind == 1) {
            return CameraZoomControlKt.restartZoomSnapshotOverlayEarly(snapshot, modifier, changed, defaults, (ComposerHost) composer, forced);
        }
        return CameraZoomControlKt.restartZoomSnapshotOverlay(snapshot, modifier, changed, defaults, (ComposerHost) composer, forced);
    }
}
