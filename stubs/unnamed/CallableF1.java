// Stands for a Kotlin lambda class (kotlin.jvm.functions.Function2); kind 1: the face engine's result delivery, (result, latencyMs) -> Unit.
package unnamed;

import me.didit.sdk.autodetection.ml.TinyFaceDetectorEngine;
import me.didit.sdk.features.face.detection.FaceDetectionResult;

public final class CallableF1 implements kotlin.jvm.functions.Function2 {
    private final Object owner;
    private final float first;
    private final float second;
    private final byte kind;

    public CallableF1(Object owner, float first, float second, byte kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object a, Object b) {
        if (kind == 1) {
            TinyFaceDetectorEngine.lambdaDeliverResult((TinyFaceDetectorEngine) owner, first, second, (FaceDetectionResult) a, ((Number) b).floatValue());
            return kotlin.Unit.INSTANCE;
        }
        throw new IllegalStateException("CallableF1 kind " + kind);
    }
}
