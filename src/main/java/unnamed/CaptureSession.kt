package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.features.document.camera.CameraManager
import me.didit.sdk.features.face.FaceCoordinator
import me.didit.sdk.features.face.detection.FaceDetectionManager
import me.didit.sdk.features.face.ui.PassiveCaptureRunner

/**
 * What a passive selfie capture runs on beside the camera lifecycle: the camera, face detection,
 * the recorder, the capture runner and the step's coordinator, in the screen's scope. The passive
 * screen's try-again and auto-capture callbacks ([MultiCaptureLambda] kinds 1 and 2) carry it.
 */
internal class CaptureSession(
    val cameraManager: CameraManager,
    val detectionManager: FaceDetectionManager,
    val scope: CoroutineScope,
    val hasFaceFrame: State<Boolean>,
    val runner: PassiveCaptureRunner,
    val coordinator: FaceCoordinator,
    val videoRecorder: VideoSegmentRecorder,
)
