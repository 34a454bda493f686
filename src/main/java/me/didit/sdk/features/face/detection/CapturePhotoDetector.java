/*
 * Declares coroutine-style operations, each taking a Continuation, to detect a face on a bitmap
 * and to read its pose from that bitmap plus a prior detection result, alongside accessors for a
 * bitmap codec and a capture path.
 */
package me.didit.sdk.features.face.detection;

import android.graphics.Bitmap;

import me.didit.sdk.features.face.capture.CaptureCodec;
import me.didit.sdk.features.face.flow.CapturePath;

import kotlin.coroutines.Continuation;

public interface CapturePhotoDetector {
    CaptureCodec<Bitmap> getChromeJpegCodec();

    CapturePath getCapturePath();

    Object readPose(Bitmap bitmap, FaceDetectionResult faceDetectionResult, Continuation<? super FacePoseReading> ultralyticsPoseResult);

    Object detectOnPhoto(Bitmap p0, Continuation<? super FaceDetectionResult> p1);

    void cleanup();

    void showRecognised();
}
