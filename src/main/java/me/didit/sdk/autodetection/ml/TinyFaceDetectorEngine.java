/*
 * Runs a native tiny face detector on camera frames and on still photos, and turns its detection
 * into a FaceDetectionResult with a box, a confidence and labelled keypoints. A TinyEngineHost
 * owns the loaded detector. initialize reads the model file, unpacks .bfpk packs and loads the
 * bytes into the host. detectAsync drops frames while the host is not ready or is busy, rotates a
 * frame upright before detection, and maps the box and keypoints back to the frame's original
 * orientation. detectPhoto runs synchronously with no rotation. Results, latency and frame
 * failures reach callers through three settable callbacks.
 */
package me.didit.sdk.autodetection.ml;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import me.didit.sdk.autodetection.tinydetect.TinyBoundingBox;
import me.didit.sdk.autodetection.tinydetect.TinyCategory;
import me.didit.sdk.autodetection.tinydetect.TinyDetection;
import me.didit.sdk.autodetection.tinydetect.TinyImage;
import me.didit.sdk.autodetection.tinydetect.TinyKeypoint;
import me.didit.sdk.autodetection.tinydetect.face.FaceDetectorOptions;
import me.didit.sdk.autodetection.tinydetect.face.FaceModelPack;
import me.didit.sdk.autodetection.tinydetect.face.TinyFaceDetector;
import me.didit.sdk.core.utils.SdkLogger;
import me.didit.sdk.features.face.detection.FaceDetectionResult;
import me.didit.sdk.features.face.detection.FaceDetectorEngine;
import me.didit.sdk.features.face.detection.FaceKeypoint;

import unnamed.BytesLambda;
import unnamed.CallableF1;
import unnamed.CollectionBuilders;
import unnamed.CollectionQueries;
import unnamed.ConstructorMarker;
import unnamed.ErrorCode;
import unnamed.FileUtils;
import unnamed.OwnerLambda;
import unnamed.RotationLambda;
import unnamed.StringChecks;
import unnamed.UnitResult;

public final class TinyFaceDetectorEngine implements FaceDetectorEngine {
    @Deprecated
    public static final String PACKED_SUFFIX = ".bfpk";
    /**
     * Every detector built from a loaded model uses these same options.
     */
    private static final FaceDetectorOptions OPTIONS = new FaceDetectorOptions(0.35F, 0.0F, 2, null);
    /**
     * Labels are assigned to keypoints by position. A seventh or later keypoint is labelled
     * "unknown".
     */
    private static final List<String> KEYPOINT_LABELS = CollectionBuilders.listOf(new String[]{"right_eye", "left_eye", "nose_tip", "mouth_center", "right_ear_tragion", "left_ear_tragion"});
    /**
     * Owns the detector and decides whether a frame can run (isReady, isBusy); every detection
     * goes through it.
     */
    private final TinyEngineHost<TinyFaceDetector> host = new TinyEngineHost<>("TinyFaceDetector");
    private Function3 onDetectionResult;
    private Function2 onFrameFailure;
    private Function1 onInferenceLatencyMs;
    public static final int $stable = 8;
    private static final Companion Companion = new Companion(null);

    // Entry points called by the generated lambda classes.
    public static FaceDetectionResult lambdaDetectPhoto(TinyFaceDetectorEngine engine, TinyFaceDetector detector, TinyImage image) {
        return detectPhoto$lambda$5(engine, detector, image);
    }

    public static UnitResult lambdaDeliverResult(TinyFaceDetectorEngine engine, float scaleX, float scaleY, FaceDetectionResult result, float latencyMs) {
        return detectAsync$lambda$4(engine, scaleX, scaleY, result, latencyMs);
    }

    public static FaceDetectionResult lambdaDetectAsync(TinyFaceDetectorEngine engine, int rotation, Bitmap bitmap, TinyFaceDetector detector,
            TinyImage image) {
        return detectAsync$lambda$3(engine, rotation, bitmap, detector, image);
    }

    public static TinyFaceDetector lambdaInitialize(byte[] bytes) {
        return initialize$lambda$0(bytes);
    }

    private static final FaceDetectionResult detectAsync$lambda$3(TinyFaceDetectorEngine engine, int rotation, Bitmap bitmap,
            TinyFaceDetector detector, TinyImage image) {
        // Uses the detection picked by elementOrNull; when there is none, the frame yields a null
        // result.
        TinyDetection detection = (TinyDetection) CollectionQueries.elementOrNull(detector.detect(image));
        if (detection != null) {
            // The upright image size is used to normalise the box, and the original bitmap size is
            // used to scale it back. This puts the box in the original frame's pixels.
            return engine.toResult(detection, image.getWidth(), image.getHeight(), rotation, bitmap.getWidth(),
                    bitmap.getHeight());
        }
        return null;
    }

    private static final UnitResult detectAsync$lambda$4(TinyFaceDetectorEngine engine, float scaleX, float scaleY,
            FaceDetectionResult result, float latencyMs) {
        // The latency callback fires before the result callback, and either may be unset.
        Function1 latencyCallback = engine.getOnInferenceLatencyMs();
        if (latencyCallback != null) {
            latencyCallback.invoke(latencyMs);
        }
        Function3 resultCallback = engine.getOnDetectionResult();
        if (resultCallback != null) {
            resultCallback.invoke(result, scaleX, scaleY);
        }
        return UnitResult.INSTANCE;
    }

    private static final FaceDetectionResult detectPhoto$lambda$5(TinyFaceDetectorEngine engine,
            TinyFaceDetector detector, TinyImage image) {
        TinyDetection detection = (TinyDetection) CollectionQueries.elementOrNull(detector.detect(image));
        if (detection != null) {
            // Rotation 0 with the image's own size as the display size leaves the box in the
            // detector's pixel coordinates.
            return engine.toResult(detection, image.getWidth(), image.getHeight(), 0, image.getWidth(),
                    image.getHeight());
        }
        return null;
    }

    private static final TinyFaceDetector initialize$lambda$0(byte[] bytes) {
        return new TinyFaceDetector(bytes, OPTIONS);
    }

    private final FaceDetectionResult toResult(TinyDetection detection, int imgWidth, int imgHeight, int rotation, int displayWidth, int displayHeight) {
        TinyBoundingBox bb = detection.getBoundingBox();
        RectF box;
        // With no rotation the detector's box is used as it is, in image pixels.
        if (rotation == 0) {
            box = new RectF(bb.getOriginX(), bb.getOriginY(), bb.getWidth() + bb.getOriginX(), bb.getHeight() + bb.getOriginY());
        } else {
            // The corners are normalised by the upright image size and mapped back through
            // unrotate. Rotation can swap which corner ends up top-left, so min and max are taken
            // below.
            ErrorCode topLeft = unrotate(bb.getOriginX() / (float) imgWidth, bb.getOriginY() / (float) imgHeight, rotation);
            float x1 = ((Number) topLeft.first).floatValue();
            float y1 = ((Number) topLeft.second).floatValue();
            ErrorCode bottomRight = unrotate((bb.getWidth() + bb.getOriginX()) / (float) imgWidth, (bb.getHeight() + bb.getOriginY()) / (float) imgHeight, rotation);
            float x2 = ((Number) bottomRight.first).floatValue();
            float y2 = ((Number) bottomRight.second).floatValue();
            float minX = Math.min(x1, x2);
            float minY = Math.min(y1, y2);
            int left = (int) (minX * (float) displayWidth);
            int top = (int) (minY * (float) displayHeight);
            // right and bottom are left or top plus a truncated span. For example, at rotation 90
            // with a 480x640 upright image, a box at (120,160) of size 120x160 normalises to
            // corners (0.25,0.25) and (0.5,0.5). These unrotate to (0.25,0.75) and (0.5,0.5), and
            // on a 640x480 display they give the box (160,240,320,360).
            float right = left + (int) ((Math.max(x1, x2) - minX) * (float) displayWidth);
            float bottom = top + (int) ((Math.max(y1, y2) - minY) * (float) displayHeight);
            box = new RectF(left, top, right, bottom);
        }
        // The confidence is the score of the category picked by elementOrNull, or 0 when there are
        // no categories.
        TinyCategory bestCat = (TinyCategory) CollectionQueries.elementOrNull(detection.getCategories());
        float confidence = bestCat != null ? bestCat.getScore() : 0.0f;
        Iterable keypoints = detection.getKeypoints();
        ArrayList<FaceKeypoint> faceKeypoints = new ArrayList<>(CollectionBuilders.sizeOrDefault(keypoints));
        int index = 0;
        for (Object item : keypoints) {
            int nextIndex = index + 1;
            // index can only be negative after int overflow, which is reported through
            // throwIndexOverflow.
            if (index < 0) {
                CollectionBuilders.throwIndexOverflow();
                throw null;
            }
            TinyKeypoint kp = (TinyKeypoint) item;
            // Keypoints go through unrotate without being divided by the image size, and they are
            // not scaled to the display size, unlike the box.
            ErrorCode point = unrotate(kp.getX(), kp.getY(), rotation);
            float x = ((Number) point.first).floatValue();
            float y = ((Number) point.second).floatValue();
            String label = index >= 0 && index < KEYPOINT_LABELS.size() ? KEYPOINT_LABELS.get(index) : "unknown";
            faceKeypoints.add(new FaceKeypoint(x, y, label));
            index = nextIndex;
        }
        return new FaceDetectionResult(box, confidence, faceKeypoints);
    }

    /**
     * Maps a normalised point in the upright frame back to the original orientation. At 90 the
     * result is (cy, 1-cx), so (0.2,0.3) becomes (0.3,0.8). At 180 the result is (1-cx, 1-cy), and
     * any other non-zero rotation gives (1-cy, cx).
     */
    private final ErrorCode unrotate(float cx, float cy, int rotation) {
        if (rotation != 0) {
            return rotation != 90 ? rotation != 180 ? new ErrorCode(Float.valueOf(1.0f - cy), Float.valueOf(cx)) : new ErrorCode(Float.valueOf(1.0f - cx), Float.valueOf(1.0f - cy)) : new ErrorCode(Float.valueOf(cy), Float.valueOf(1.0f - cx));
        }
        return new ErrorCode(Float.valueOf(cx), Float.valueOf(cy));
    }

    @Override
    public void cleanup() {
        this.host.cleanup();
        setOnDetectionResult(null);
        setOnFrameFailure(null);
        if (SdkLogger.INSTANCE.isEnabled()) {
            Log.i("DiditSDK", "[TinyFaceDetector] Cleaned up");
        }
    }

    @Override
    public void detectAsync(Bitmap bitmap, long timestampMs, int scaleX, int scaleY, int rotationDegrees) {
        // Frames are dropped, not queued, while the model is not loaded or a previous frame is
        // still running.
        if (!this.host.isReady() || this.host.isBusy()) {
            return;
        }
        // floorMod keeps the rotation in 0..359, so -90 becomes 270.
        int rotation = Math.floorMod(rotationDegrees, 360);
        // A quarter turn swaps the frame's axes, so the two scale factors are swapped to match the
        // upright image.
        boolean swap = rotation == 90 || rotation == 270;
        float fx = swap ? scaleY : scaleX;
        float fy = swap ? scaleX : scaleY;
        Bitmap original = bitmap;
        if (rotation != 0) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postRotate((float) rotation);
            // Detection runs on a rotated copy. The original is kept so its width and height can
            // be used to map the results back.
            bitmap = Bitmap.createBitmap(original, 0, 0, w, h, matrix, false);
        }
        // The failure callback is read once here, so a later setOnFrameFailure does not change
        // where failures of this frame are sent.
        this.host.submit(bitmap, new RotationLambda(this, rotation, original), new CallableF1(this, fx, fy, (byte) 1), getOnFrameFailure());
    }

    @Override
    public FaceDetectionResult detectPhoto(Bitmap bitmap) {
        // Runs synchronously through the host and returns its result, or null when no face is
        // found.
        return (FaceDetectionResult) this.host.detectNow(bitmap, new OwnerLambda(this, (byte) 12));
    }

    @Override // me.didit.sdk.features.face.detection.FaceDetectorEngine
    public Function3 getOnDetectionResult() {
        return this.onDetectionResult;
    }

    @Override // me.didit.sdk.features.face.detection.FaceDetectorEngine
    public Function2 getOnFrameFailure() {
        return this.onFrameFailure;
    }

    @Override // me.didit.sdk.features.face.detection.FaceDetectorEngine
    public Function1 getOnInferenceLatencyMs() {
        return this.onInferenceLatencyMs;
    }

    @Override
    public void initialize(List<? extends File> list, Context context) {
        // The model file is taken from the list through requireElement.
        File file = (File) CollectionQueries.requireElement(list);
        byte[] fileBytes = FileUtils.readBytes(file);
        // A name ending in ".bfpk" (case-sensitive) is unpacked first. Any other name, for example
        // "face.bin", is loaded as raw bytes.
        byte[] modelBytes = StringChecks.endsWith(file.getName(), TinyFaceDetectorEngine.PACKED_SUFFIX, false) ? FaceModelPack.INSTANCE.unpack(fileBytes) : fileBytes;
        // The host is given a loader that holds the model bytes.
        this.host.load(new BytesLambda(modelBytes, (byte) 1));
        if (SdkLogger.INSTANCE.isEnabled()) {
            Log.i("DiditSDK", "[TinyFaceDetector] Initialized from " + file.getName());
        }
    }

    @Override // me.didit.sdk.features.face.detection.FaceDetectorEngine
    public void setOnDetectionResult(Function3 function3) {
        this.onDetectionResult = function3;
    }

    @Override // me.didit.sdk.features.face.detection.FaceDetectorEngine
    public void setOnFrameFailure(Function2 function2) {
        this.onFrameFailure = function2;
    }

    @Override // me.didit.sdk.features.face.detection.FaceDetectorEngine
    public void setOnInferenceLatencyMs(Function1 function1) {
        this.onInferenceLatencyMs = function1;
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Gives access to the keypoint labels and the shared detector options.
         */
        public final List<String> getKEYPOINT_LABELS() {
            return TinyFaceDetectorEngine.KEYPOINT_LABELS;
        }

        public final FaceDetectorOptions getOPTIONS() {
            return TinyFaceDetectorEngine.OPTIONS;
        }
    }
}
