// Stands for a Kotlin lambda class (kotlin.jvm.functions.Function0) over a byte array; kind 1: builds the face detector from its model bytes.
package unnamed;

import me.didit.sdk.autodetection.ml.TinyFaceDetectorEngine;

public final class BytesLambda implements kotlin.jvm.functions.Function0 {
    private final byte[] bytes;
    private final byte kind;

    public BytesLambda(byte[] bytes, byte kind) {
        this.bytes = bytes;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            return TinyFaceDetectorEngine.lambdaInitialize(bytes);
        }
        throw new IllegalStateException("BytesLambda kind " + kind);
    }
}
