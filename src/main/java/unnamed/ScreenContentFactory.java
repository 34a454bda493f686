/*
 * Holds every argument of one of two screen actions and runs that action when invoked: kind 0
 * triggers a manual document capture, and kind 1 handles a retake on the passive face capture
 * screen. Each constructor fixes the kind and spreads its fifteen arguments over the shared
 * fields. The Object-typed fields hold different types per kind, and invoke casts them back.
 */
package unnamed;

import android.content.Context;

import me.didit.sdk.core.ml.DocumentDetectionManager;
import me.didit.sdk.core.ml.VideoSegmentRecorder;
import me.didit.sdk.features.document.camera.CameraManager;
import me.didit.sdk.features.document.ui.DocumentCaptureScreenKt;
import me.didit.sdk.features.document.ui.DocumentCaptureSide;
import me.didit.sdk.features.document.upload.DocumentUploadManager;
import me.didit.sdk.features.face.FaceCoordinator;
import me.didit.sdk.features.face.detection.FaceDetectionManager;
import me.didit.sdk.features.face.ui.PassiveCameraLifecycle;
import me.didit.sdk.features.face.ui.PassiveCaptureRunner;
import me.didit.sdk.features.face.ui.PassiveFaceCaptureScreenKt;
import me.didit.sdk.models.Country;
import me.didit.sdk.models.DocumentType;
import me.didit.sdk.models.SessionEventStep;

public final class ScreenContentFactory implements ActionCallback {
    /**
     * Set by the constructor used to either 0 or 1, and final, so one instance always runs the
     * same action.
     */
    public final byte kind;
    /**
     * Holds the document detection manager for kind 0 and the face coordinator for kind 1; the
     * next two fields switch in the same way, between session step and face state, and between
     * capture side and face detection manager.
     */
    public final Object detectionManager;
    public final Object sessionStep;
    public final Object captureSide;
    public final VideoSegmentRecorder segmentRecorder;
    public final CaptureDataProvider captureDataProvider;
    public final MutableStateHolder firstState;
    public final MutableStateHolder secondState;
    public final MutableStateHolder thirdState;
    public final CameraManager cameraManager;
    public final ObservableFlag flag;
    /**
     * The remaining Object fields hold, for kind 0 and kind 1 in turn: second flag or camera
     * lifecycle, actions or context, upload manager or a state holder, document type or a state
     * holder, and country or capture runner.
     */
    public final Object secondFlag;
    public final Object actionsOrContext;
    public final Object uploadManagerOrState;
    public final Object documentTypeOrFaceState;
    public final Object countryOrRunner;

    public ScreenContentFactory(CameraManager cameraManager, DocumentDetectionManager documentDetectionManager, VideoSegmentRecorder videoSegmentRecorder, SessionEventStep sessionEventStep, DocumentCaptureSide documentCaptureSide, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, ObservableFlag observableFlag, ObservableFlag observableFlag2, ActionsHolder actionsHolder, DocumentUploadManager documentUploadManager, DocumentType documentType, Country country, CaptureDataProvider captureDataProvider, MutableStateHolder mutableStateHolder3) {
        this.kind = (byte) 0;
        this.cameraManager = cameraManager;
        this.detectionManager = documentDetectionManager;
        this.segmentRecorder = videoSegmentRecorder;
        this.sessionStep = sessionEventStep;
        this.captureSide = documentCaptureSide;
        this.firstState = mutableStateHolder;
        this.secondState = mutableStateHolder2;
        this.flag = observableFlag;
        this.secondFlag = observableFlag2;
        this.actionsOrContext = actionsHolder;
        this.uploadManagerOrState = documentUploadManager;
        this.documentTypeOrFaceState = documentType;
        this.countryOrRunner = country;
        this.captureDataProvider = captureDataProvider;
        this.thirdState = mutableStateHolder3;
    }

    /**
     * Kind 1 reuses the typed fields for its own recorder, data provider, three state holders,
     * camera manager and flag.
     */
    public ScreenContentFactory(FaceCoordinator faceCoordinator, MutableStateHolder mutableStateHolder, FaceDetectionManager faceDetectionManager, VideoSegmentRecorder videoSegmentRecorder, CaptureDataProvider captureDataProvider, MutableStateHolder mutableStateHolder2, MutableStateHolder mutableStateHolder3, MutableStateHolder mutableStateHolder4, CameraManager cameraManager, ObservableFlag observableFlag, PassiveCameraLifecycle passiveCameraLifecycle, Context context, MutableStateHolder mutableStateHolder5, MutableStateHolder mutableStateHolder6, PassiveCaptureRunner passiveCaptureRunner) {
        this.kind = (byte) 1;
        this.detectionManager = faceCoordinator;
        this.sessionStep = mutableStateHolder;
        this.captureSide = faceDetectionManager;
        this.segmentRecorder = videoSegmentRecorder;
        this.captureDataProvider = captureDataProvider;
        this.firstState = mutableStateHolder2;
        this.secondState = mutableStateHolder3;
        this.thirdState = mutableStateHolder4;
        this.cameraManager = cameraManager;
        this.flag = observableFlag;
        this.secondFlag = passiveCameraLifecycle;
        this.actionsOrContext = context;
        this.uploadManagerOrState = mutableStateHolder5;
        this.documentTypeOrFaceState = mutableStateHolder6;
        this.countryOrRunner = passiveCaptureRunner;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke() {
        // Every Object field is read into a local first, so both branches cast from the same
        // locals.
        byte b = this.kind;
        Object obj = this.countryOrRunner;
        Object obj2 = this.documentTypeOrFaceState;
        Object obj3 = this.uploadManagerOrState;
        Object obj4 = this.actionsOrContext;
        Object obj5 = this.secondFlag;
        Object obj6 = this.captureSide;
        Object obj7 = this.sessionStep;
        Object obj8 = this.detectionManager;
        switch (b) {
            case 0:
                // Arguments go back in the exact order the document constructor received them.
                return DocumentCaptureScreenKt.triggerCaptureManually(this.cameraManager, (DocumentDetectionManager) obj8, this.segmentRecorder, (SessionEventStep) obj7, (DocumentCaptureSide) obj6, this.firstState, this.secondState, this.flag, (ObservableFlag) obj5, (ActionsHolder) obj4, (DocumentUploadManager) obj3, (DocumentType) obj2, (Country) obj, this.captureDataProvider, this.thirdState);
            // Only kinds 0 and 1 are ever built, so this branch runs only for kind 1.
            default:
                // Arguments go back in the face constructor's order; the holders stored in
                // sessionStep and documentTypeOrFaceState are cast to FaceSessionState here, so at
                // runtime they must be of that type.
                return PassiveFaceCaptureScreenKt.onRetakeClicked((FaceCoordinator) obj8, (FaceSessionState) obj7, (FaceDetectionManager) obj6, this.segmentRecorder, this.captureDataProvider, this.firstState, this.secondState, this.thirdState, this.cameraManager, this.flag, (PassiveCameraLifecycle) obj5, (Context) obj4, (MutableStateHolder) obj3, (FaceSessionState) obj2, (PassiveCaptureRunner) obj);
        }
    }
}
