// Stands for a Kotlin lambda class (kotlin.jvm.functions.Function1): the face stream's size-ordering keys; kind 3 is the aspect distance, kind 4 whether the size covers the target.
package unnamed;

import me.didit.sdk.features.face.camera.FaceStreamGeometry;
import me.didit.sdk.features.face.camera.PixelSize;

public final class SizeKeyFunction implements UnaryFunction {
    private final byte kind;

    public SizeKeyFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object size) {
        switch (kind) {
            case 3:
                return FaceStreamGeometry.aspectSelector((PixelSize) size);
            case 4:
                return FaceStreamGeometry.coverageSelector((PixelSize) size);
            default:
                throw new IllegalStateException("SizeKeyFunction kind " + kind);
        }
    }
}
