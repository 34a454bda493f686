// Stands for a Kotlin lambda class (kotlin.jvm.functions.Function2): the face engine's detect step, (detector, image) -> result.
package unnamed;

import android.graphics.Bitmap;

import me.didit.sdk.autodetection.ml.TinyFaceDetectorEngine;
import me.didit.sdk.autodetection.tinydetect.TinyImage;
import me.didit.sdk.autodetection.tinydetect.face.TinyFaceDetector;

public final class RotationLambda implements kotlin.jvm.functions.Function2 {
    private final TinyFaceDetectorEngine engine;
    private final int rotation;
    private final Bitmap original;

    public RotationLambda(TinyFaceDetectorEngine engine, int rotation, Bitmap original) {
        this.engine = engine;
        this.rotation = rotation;
        this.original = original;
    }

    @Override
    public Object invoke(Object detector, Object image) {
        return TinyFaceDetectorEngine.lambdaDetectAsync(engine, rotation, original, (TinyFaceDetector) detector, (TinyImage) image);
    }
}
