/*
 * Adapts a CameraManager to CaptureCamera and a VideoSegmentRecorder to CaptureRecording. Each
 * adapter is an anonymous class that captures the wrapped object and forwards every call to it
 * unchanged. The only additions are null checks on the wrapped object and on some arguments, so
 * results and threading stay those of the wrapped object.
 */
package me.didit.sdk.features.face.ui;

import android.graphics.Bitmap;

import java.io.File;
import java.util.List;

import me.didit.sdk.core.ml.VideoSegmentRecorder;
import me.didit.sdk.features.document.camera.CameraManager;
import me.didit.sdk.features.face.camera.CanvasStill;
import me.didit.sdk.features.face.capture.CameraTrackFacts;
import me.didit.sdk.features.face.capture.CaptureCodec;

import unnamed.ActionsHolder;

public final class PassiveCaptureRunnerKt {
    public static final CaptureCamera asCaptureCamera(CameraManager cameraManager) {
        // A null manager throws NullPointerException here; every call on the returned adapter
        // reaches this same instance.
        cameraManager.getClass();
        return new CaptureCamera() {
            @Override
            public CanvasStill canvasStill(CaptureCodec<Bitmap> jpeg) {
                return cameraManager.canvasStill(jpeg);
            }

            @Override
            public void captureFaceStill(boolean mirror, CaptureCodec<Bitmap> jpeg, ActionsHolder completion) {
                // A null completion throws NullPointerException before the camera manager is
                // called.
                completion.getClass();
                cameraManager.captureFaceStill(mirror, jpeg, completion);
            }

            @Override
            public void stopSession() {
                cameraManager.stopSession();
            }

            @Override
            public CameraTrackFacts trackFacts() {
                return cameraManager.trackFacts();
            }
        };
    }

    public static final CaptureRecording asCaptureRecording(VideoSegmentRecorder recorder) {
        recorder.getClass();
        return new CaptureRecording() {
            @Override
            public void discardSegments(List<? extends File> segments) {
                // A null segment list throws before the recorder is called.
                segments.getClass();
                recorder.discardSegments(segments);
            }

            @Override
            public List<File> stop() {
                // Returns the recorder's list as it comes back, with no copy or check.
                return recorder.stop();
            }
        };
    }
}
