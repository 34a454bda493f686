package me.didit.sdk.features.face.ui

import android.content.Context
import android.os.SystemClock
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.didit.sdk.CameraLens
import me.didit.sdk.Configuration
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.core.utils.openSystemSettings
import me.didit.sdk.features.document.camera.CameraManager
import me.didit.sdk.features.document.camera.CameraOption
import me.didit.sdk.features.document.camera.CameraPreview
import me.didit.sdk.features.document.camera.rememberCameraZoomController
import me.didit.sdk.features.face.FaceCoordinator
import me.didit.sdk.features.face.FacePassiveEvents
import me.didit.sdk.features.face.detection.FaceDetectionManager
import me.didit.sdk.features.face.models.FaceUploadState
import me.didit.sdk.ui.components.CameraCard
import me.didit.sdk.ui.components.NoCameraState
import unnamed.ActionsHolder
import unnamed.CaptureSession
import unnamed.MultiCaptureLambda
import unnamed.StateHolderWrapper
import unnamed.c15
import unnamed.l43

/**
 * The passive selfie capture screen: the chosen camera's preview, recorded and fed to face
 * detection frame by frame, under the face frame overlay. Detection's auto capture or the
 * shutter runs the [PassiveCaptureRunner]; the upload's progress shows in the status sheet.
 * [PassiveCameraLifecycle] watches the start and the stream, and offers the retry card (or the
 * no-camera card) when frames don't come.
 */
@Composable
internal fun PassiveFaceCaptureScreen(coordinator: FaceCoordinator, currentStep: Int, totalSteps: Int) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val config = DiditSdk.configuration ?: Configuration.DEFAULT

    val noCamera = remember { NoCameraState(CameraManager.isCameraUnavailable(context)) }
    val cameraOptions = remember { mutableStateOf<List<CameraOption>>(emptyList()) }
    val selectedCamera = remember { mutableStateOf<CameraOption?>(null) }
    val showCameraMenu = remember { mutableStateOf(false) }
    val showManualButton = remember { mutableStateOf(false) }
    val isManualOnly = remember { mutableStateOf(false) }
    val isCapturing = remember { mutableStateOf(false) }
    val showCameraIssue = remember { mutableStateOf(false) }
    val restartSignal = remember { mutableIntStateOf(0) }
    var cameraReadyAtMs by remember { mutableStateOf<Long?>(null) }

    LaunchedEffect(Unit) {
        val options = CameraManager.availableCameraOptions(context)
        cameraOptions.value = options
        // The configured lens is preferred; without a front camera the back ones are used.
        val prefersFront = config.defaultLivenessCamera == CameraLens.FRONT
        val preferred = options.firstOrNull { it.isFront == prefersFront }
        if (prefersFront && preferred == null) FacePassiveEvents.noFrontCamera()
        selectedCamera.value = preferred ?: options.firstOrNull()
    }

    val cameraManager = remember(selectedCamera.value) {
        val option = selectedCamera.value
        if (option != null) {
            CameraManager(context, option.selector, option.isFront, option.physicalCameraId, faceStream = true)
        } else {
            CameraManager(context, faceStream = true)
        }
    }
    val currentCameraManager = rememberUpdatedState(cameraManager)
    val hasFaceFrame = cameraManager.hasFaceFrame.collectAsState()
    val isFirstFrameReceived = cameraManager.isFirstFrameReceived.collectAsState()
    val zoomController = rememberCameraZoomController(cameraManager)

    val videoRecorder = remember { VideoSegmentRecorder() }
    val detectionManager = remember { FaceDetectionManager() }
    val instruction by detectionManager.currentInstruction.collectAsState()
    val isAutoDetectionEnabled by detectionManager.isAutoDetectionEnabled.collectAsState()
    val uploadState by coordinator.uploadManager.uploadState.collectAsState()
    val isShowingStatusSheet = uploadState != FaceUploadState.Idle

    val actions = remember(cameraManager) {
        PassiveCameraActions(
            context, restartSignal, noCamera, currentCameraManager, showCameraIssue, coordinator,
            videoRecorder, cameraManager, detectionManager,
        )
    }
    val cameraLifecycle = remember(actions) { PassiveCameraLifecycle(scope, actions) }
    val runner = remember(cameraManager) {
        PassiveCaptureRunner(
            PassiveCaptureRunnerKt.asCaptureCamera(cameraManager),
            PassiveCaptureRunnerKt.asCaptureRecording(videoRecorder),
            detectionManager,
            SdkCaptureOutputs(context, coordinator.uploadManager),
            coordinator.retakes,
            { cameraReadyAtMs },
            { coordinator.stepStartedAtMs },
        )
    }
    val session = remember(runner) {
        CaptureSession(cameraManager, detectionManager, scope, hasFaceFrame, runner, coordinator, videoRecorder)
    }

    LaunchedEffect(Unit) { detectionManager.initialize(context) }
    DisposableEffect(Unit) { CrashMarkerDisposable(context) }
    DisposableEffect(cameraManager) { CameraCleanupDisposable(cameraManager) }
    DisposableEffect(cameraLifecycle) { releaseCaptureOnDispose(cameraLifecycle, videoRecorder, detectionManager, this) }
    DisposableEffect(videoRecorder) {
        val onError = FaceRecorderErrorHandler(FacePassiveEvents)
        videoRecorder.onStartError = ActionsHolder { onError(it as Throwable); unnamed.Unit.INSTANCE }
        RecorderStartErrorDisposable(videoRecorder)
    }

    // Each camera (and each restart of it) feeds the watchdog, the recording and detection;
    // detection's auto capture starts the capture.
    LaunchedEffect(cameraManager, restartSignal.intValue) {
        @Suppress("UNCHECKED_CAST")
        detectionManager.onAutoCapture = MultiCaptureLambda(
            context, StateHolderWrapper(isCapturing), cameraLifecycle, session, true, StateHolderWrapper(showCameraIssue),
        ) as () -> Unit
        cameraManager.frameHandler = { bitmap, _, _, _, _ ->
            cameraLifecycle.onFrame()
            if (cameraReadyAtMs == null) cameraReadyAtMs = SystemClock.elapsedRealtime()
            videoRecorder.processFrame(bitmap)
            detectionManager.offerFrame(bitmap)
        }
        cameraManager.isFrameProcessingEnabled = true
        videoRecorder.start()
    }
    LaunchedEffect(cameraLifecycle) {
        cameraLifecycle.start()
        // The shutter is offered once detection had its time.
        delay(detectionManager.manualButtonDelay)
        showManualButton.value = true
    }
    // Without detection only the shutter takes the photo.
    LaunchedEffect(isAutoDetectionEnabled, detectionManager.autoDetectionFailureReason) {
        if (!isAutoDetectionEnabled && detectionManager.autoDetectionFailureReason != null) {
            isManualOnly.value = true
            showManualButton.value = true
        }
    }

    BackHandler(enabled = !isCapturing.value) {
        FacePassiveEvents.manualAbandon(isFirstFrameReceived.value, isShowingStatusSheet)
        coordinator.goBack()
    }

    Box(Modifier.fillMaxSize()) {
        key(restartSignal.intValue) {
            CameraPreview(cameraManager, Modifier.fillMaxSize()) { actions.showRetryCard(true) }
        }
        FaceCaptureOverlayContent(
            instruction, isShowingStatusSheet, zoomController, hasFaceFrame, cameraLifecycle, context,
            cameraManager, detectionManager, scope, runner, coordinator, videoRecorder, showManualButton,
            isCapturing, isFirstFrameReceived, config, cameraOptions, showCameraMenu, selectedCamera,
            isManualOnly, showCameraIssue,
        )()
        if (!isFirstFrameReceived.value) {
            PreparingCameraSlot(isShowingStatusSheet, showCameraIssue.value || noCamera.isShown)()
        }
        FaceUploadStatusSheet(
            state = uploadState,
            onRetry = {
                coordinator.uploadManager.reset()
                detectionManager.reset()
                isCapturing.value = false
                cameraLifecycle.retry()
            },
            onContinue = coordinator::handleUploadSuccess,
            onAdvanced = coordinator::handleUploadContinue,
            onDismiss = { coordinator.uploadManager.reset() },
            currentStep = currentStep,
            totalSteps = totalSteps,
        )
        if (noCamera.isShown || showCameraIssue.value) {
            @Suppress("UNCHECKED_CAST")
            val tryAgain = MultiCaptureLambda(
                noCamera, context, cameraLifecycle, session, noCamera.isShown, StateHolderWrapper(isCapturing),
            ) as () -> Unit
            SelfieCameraProblemScreen(
                card = if (noCamera.isShown) CameraCard.NO_CAMERA else CameraCard.BUSY,
                attemptCount = currentStep,
                maxAttempts = totalSteps,
                onTryAgain = tryAgain,
                onOpenSettings = { context.openSystemSettings() },
                onBack = coordinator::goBack,
                hasMissingDevice = noCamera.retries > 0,
            )
        }
    }
}

// Pieces of the passive capture screen that other code reaches by name.

/** The capture screen's dispose effect: the lifecycle stops, then the recorder and detection are released. */
@JvmName("p")
internal fun releaseCaptureOnDispose(
    lifecycle: PassiveCameraLifecycle,
    recorder: VideoSegmentRecorder,
    detectionManager: FaceDetectionManager,
    @Suppress("UNUSED_PARAMETER") scope: Any?, // the effect's DisposableEffectScope, unused
): DisposableEffectResult = RecorderReleaseDisposable(lifecycle, recorder, detectionManager)

/**
 * The camera problem card's Try again ([MultiCaptureLambda] kind 1). On the no-camera card the
 * camera is looked for again first, and nothing more happens while it is still missing. Then
 * detection and the capture flag start over with the camera.
 */
@JvmName("A")
internal fun retryCamera(
    noCamera: NoCameraState,
    context: Context,
    lifecycle: PassiveCameraLifecycle,
    session: CaptureSession,
    isNoCameraCard: Boolean,
    isCapturing: l43<Boolean>,
): c15 {
    if (!isNoCameraCard || noCamera.retry(context)) {
        session.detectionManager.reset()
        isCapturing.value = false
        lifecycle.retry()
    }
    return c15.a
}

/** Detection's auto capture ([MultiCaptureLambda] kind 2): [capture] over the session's pieces. */
@JvmName("j")
internal fun captureFromSession(
    context: Context,
    isCapturing: l43<Boolean>,
    lifecycle: PassiveCameraLifecycle,
    session: CaptureSession,
    countAutoAsRetry: Boolean,
    showCameraIssue: l43<Boolean>,
): c15 {
    capture(
        lifecycle, context, session.cameraManager, session.detectionManager, session.scope, isCapturing,
        session.hasFaceFrame, session.runner, session.coordinator, session.videoRecorder, showCameraIssue,
        countAutoAsRetry,
    )
    return c15.a
}

/** Ends the capture's resources: recording stops and its segments go, then the camera and detection. */
internal fun endStep(
    videoRecorder: VideoSegmentRecorder,
    cameraManager: CameraManager,
    detectionManager: FaceDetectionManager,
) {
    videoRecorder.discardSegments(videoRecorder.stop())
    cameraManager.cleanup()
    detectionManager.cleanup()
}

/**
 * Takes one photo, from the detection loop ([countAutoAsRetry] true) or the manual shutter
 * (false). Only one capture runs at a time, and the camera watchdog stops while it does. How the
 * capture ended decides what follows: a decided photo leaves the screen to the flow; no photo
 * resumes the camera, or shows the camera issue card; a failure ends the step's resources and
 * tells the coordinator the camera failed.
 */
internal fun capture(
    cameraLifecycle: PassiveCameraLifecycle,
    @Suppress("UNUSED_PARAMETER") context: Context,
    cameraManager: CameraManager,
    detectionManager: FaceDetectionManager,
    scope: CoroutineScope,
    isCapturing: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") hasFaceFrame: State<Boolean>,
    runner: PassiveCaptureRunner,
    coordinator: FaceCoordinator,
    videoRecorder: VideoSegmentRecorder,
    showCameraIssue: MutableState<Boolean>,
    countAutoAsRetry: Boolean,
) {
    if (isCapturing.value) return
    isCapturing.value = true
    cameraLifecycle.stop()
    scope.launch {
        when (runner.run(countAutoAsRetry)) {
            CaptureEnd.DECIDED -> Unit
            CaptureEnd.NO_PHOTO_RESUME -> {
                isCapturing.value = false
                cameraLifecycle.start()
            }
            CaptureEnd.NO_PHOTO_CAMERA_ISSUE -> {
                isCapturing.value = false
                showCameraIssue.value = true
            }
            CaptureEnd.FAILED -> {
                endStep(videoRecorder, cameraManager, detectionManager)
                coordinator.handleCameraStartFailure()
            }
        }
    }
}
