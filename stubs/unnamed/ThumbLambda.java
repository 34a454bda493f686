// Stands for the SDK's compiled drawBehind block of the zoom thumb (an R8 lambda group, kind 21): its shadow.
package unnamed;

import me.didit.sdk.features.document.camera.CameraZoomControlKt;

public final class ThumbLambda implements ActionsHolder {
    public ThumbLambda(byte kind) {
    }

    @Override
    public Object invoke(Object drawScope) {
        return CameraZoomControlKt.drawThumbShadow((DrawingScope) drawScope);
    }
}
