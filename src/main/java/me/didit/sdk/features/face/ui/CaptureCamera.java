/*
 * Declares four camera operations: capture a still (with an enabled flag, a Bitmap codec and an
 * actions holder), build a CanvasStill from a codec, stop the session, and return track facts.
 */
package me.didit.sdk.features.face.ui;

import android.graphics.Bitmap;

import me.didit.sdk.features.face.camera.CanvasStill;
import me.didit.sdk.features.face.capture.CameraTrackFacts;
import me.didit.sdk.features.face.capture.CaptureCodec;

import unnamed.ActionsHolder;

public interface CaptureCamera {
    void captureFaceStill(boolean enabled, CaptureCodec<Bitmap> captureCodec, ActionsHolder actionsHolder);
    CanvasStill canvasStill(CaptureCodec<Bitmap> captureCodec);
    void stopSession();
    CameraTrackFacts trackFacts();
}
