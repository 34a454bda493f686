/*
 * Packs one of two no-argument callbacks into a single class, chosen by id. The first constructor
 * sets id 0 and stores the face-intro start arguments, which invoke passes to FaceIntroScreen's
 * onStartClicked. The second constructor sets id 1 and stores a camera choice with its managers,
 * which invoke passes to PassiveFaceCamera's selectCamera. The Object fields are shared slots
 * whose contents depend on id, so invoke must cast each slot back in the same order its
 * constructor filled it.
 */
package me.didit.sdk.features.face.ui;

import android.content.Context;

import me.didit.sdk.core.ml.VideoSegmentRecorder;
import me.didit.sdk.features.document.camera.CameraManager;
import me.didit.sdk.features.document.camera.CameraOption;
import me.didit.sdk.features.face.FaceCoordinator;
import me.didit.sdk.features.face.detection.FaceDetectionManager;

import unnamed.ActionCallback;
import unnamed.CaptureState;
import unnamed.FaceIntroConfig;
import unnamed.MutableStateHolder;

public final class FaceIntroOrCameraSupplier implements ActionCallback {
    public final byte id;
    /**
     * subject holds referenceId for id 0 and the CameraOption for id 1. owner, helper, host,
     * tracker and extra also change meaning with id: for example, extra holds an ActionCallback
     * for id 0 but a MutableStateHolder for id 1.
     */
    public final Object subject;
    public final Object owner;
    public final Object helper;
    public final MutableStateHolder firstState;
    public final Object host;
    public final Object tracker;
    public final MutableStateHolder secondState;
    public final MutableStateHolder thirdState;
    public final Object extra;

    public FaceIntroOrCameraSupplier(String referenceId, FaceCoordinator coordinator, FaceIntroConfig config, MutableStateHolder firstState, Context context, CaptureState captureState, MutableStateHolder secondState, MutableStateHolder thirdState, ActionCallback callback) {
        this.id = 0;
        this.subject = referenceId;
        this.owner = coordinator;
        this.helper = config;
        this.firstState = firstState;
        this.host = context;
        this.tracker = captureState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.extra = callback;
    }

    @Override
    public final Object invoke() {
        // id is final and only the two constructors set it, to 0 or 1, so default is the
        // camera-selection case. A cast that doesn't match the filled slot fails here at invoke
        // time, not at construction.
        switch (this.id) {
            case 0:
                return FaceIntroScreenKt$FaceIntroScreen$6.onStartClicked((String) this.subject, (FaceCoordinator) this.owner, (FaceIntroConfig) this.helper, this.firstState, (Context) this.host, (CaptureState) this.tracker, this.secondState, this.thirdState, (ActionCallback) this.extra);
            default:
                return PassiveFaceCaptureScreenKt$PassiveFaceCamera$18$3$2$3.selectCamera((CameraOption) this.subject, this.firstState, this.secondState, (PassiveCameraLifecycle) this.owner, (FaceDetectionManager) this.helper, (CameraManager) this.host, (VideoSegmentRecorder) this.tracker, this.thirdState, (MutableStateHolder) this.extra);
        }
    }

    public FaceIntroOrCameraSupplier(CameraOption variant, MutableStateHolder firstState, MutableStateHolder secondState, PassiveCameraLifecycle passiveCameraLifecycle, FaceDetectionManager faceDetectionManager, CameraManager cameraManager, VideoSegmentRecorder videoSegmentRecorder, MutableStateHolder thirdState, MutableStateHolder extraState) {
        this.id = 1;
        this.subject = variant;
        this.firstState = firstState;
        this.secondState = secondState;
        this.owner = passiveCameraLifecycle;
        this.helper = faceDetectionManager;
        this.host = cameraManager;
        this.tracker = videoSegmentRecorder;
        this.thirdState = thirdState;
        this.extra = extraState;
    }
}
