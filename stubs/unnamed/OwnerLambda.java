// Stands for a Kotlin lambda class (kotlin.jvm.functions.Function2) holding its owner; kind 12: the face engine's photo detection, (detector, image) -> result.
package unnamed;

import me.didit.sdk.autodetection.ml.TinyFaceDetectorEngine;
import me.didit.sdk.autodetection.tinydetect.TinyImage;
import me.didit.sdk.autodetection.tinydetect.face.TinyFaceDetector;

public final class OwnerLambda implements kotlin.jvm.functions.Function2 {
    private final Object owner;
    private final byte kind;

    public OwnerLambda(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object a, Object b) {
        if (kind == 12) {
            return TinyFaceDetectorEngine.lambdaDetectPhoto((TinyFaceDetectorEngine) owner, (TinyFaceDetector) a, (TinyImage) b);
        }
        throw new IllegalStateException("OwnerLambda kind " + kind);
    }
}
