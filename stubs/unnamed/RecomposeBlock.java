// Stands for the SDK's compiled restart lambda of CameraPreview (an R8 lambda group, kind 1): recompose the
// preview with the same arguments.
package unnamed;

import me.didit.sdk.features.document.camera.CameraManager;
import me.didit.sdk.features.document.camera.CameraPreviewKt;
import me.didit.sdk.features.poa.ui.InfoNoteKt;

public final class RecomposeBlock implements BinaryFunction {
    private final CameraManager camera;
    private final Modifier modifier;
    private final Object key;
    private final ActionsHolder onError;
    private final int changed;
    private final int defaults;

    public RecomposeBlock(CameraManager camera, Modifier modifier, Object key, ActionsHolder onError, int changed, int defaults, byte kind) {
        this.camera = camera;
        this.modifier = modifier;
        this.key = key;
        this.onError = onError;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The kind and the note fields are ignored, so a block built by the InfoNote constructor below
     * also restarts CameraPreview, with a null camera, modifier, key and onError.
     */
    @Override
    public Object invoke(Object composer, Object force) {
        return CameraPreviewKt.restartCameraPreview(camera, modifier, key, onError, changed, defaults, (Composer) composer,
                ((Number) force).intValue());
    }

    private String noteText;
    private Modifier2 noteModifier;
    private boolean noteEndAligned;

    /** InfoNote's restart. */
    public RecomposeBlock(String text, Modifier2 modifier, boolean endAligned, int changed, int defaults) {
        this(null, null, null, null, changed, defaults, (byte) 0);
        this.noteText = text;
        this.noteModifier = modifier;
        this.noteEndAligned = endAligned;
    }
}
