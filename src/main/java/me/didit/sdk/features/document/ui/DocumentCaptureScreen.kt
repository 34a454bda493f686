/*
 * Runs the camera step for one side of a document, from permission handling through capture and
 * handoff. On entry it asks for camera access, plus microphone access when the session enables
 * audio recording, then takes one front-camera selfie. Only after that does it show the selected
 * document camera. Once the first frame arrives, every frame goes both to DocumentDetectionManager
 * and to VideoSegmentRecorder. A detector auto-capture or a shutter tap runs triggerCapture, which
 * stops recording, takes the photo, and then either passes a CapturedDocument to the review
 * callback or uploads it through DocumentUploadManager, whose status drives the bottom sheet.
 * Failures, camera switches and retries all increment cameraRestartKey, which rebuilds the
 * preview.
 */
package me.didit.sdk.features.document.ui

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Build
import android.os.SystemClock
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.util.Locale
import kotlinx.coroutines.launch
import me.didit.sdk.CameraLens
import me.didit.sdk.Configuration
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.ml.DocumentDetectionManager
import me.didit.sdk.core.ml.InstructionMessage
import me.didit.sdk.core.ml.VideoSegmentProfile
import me.didit.sdk.core.ml.VideoSegmentRecorder
import me.didit.sdk.models.session.ImageCaptureMethod
import me.didit.sdk.core.network.EventService
import me.didit.sdk.core.utils.FrontCameraCapture
import me.didit.sdk.core.utils.FrontCaptureFailure
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.core.utils.openSystemSettings
import me.didit.sdk.features.document.CapturedDocument
import me.didit.sdk.features.document.PhotoChecks
import me.didit.sdk.features.document.camera.CameraManager
import me.didit.sdk.features.document.camera.CameraOption
import me.didit.sdk.features.document.camera.CameraPreview
import me.didit.sdk.features.document.camera.CameraStallRecovery
import me.didit.sdk.features.document.camera.CameraZoomControl
import me.didit.sdk.features.document.camera.ImageProcessor
import me.didit.sdk.features.document.camera.ZoomSnapshotOverlay
import me.didit.sdk.features.document.camera.cameraZoomPillSpacing
import me.didit.sdk.features.document.camera.rememberCameraZoomController
import me.didit.sdk.features.document.components.DocumentGuideOverlay
import me.didit.sdk.features.document.components.DocumentUploadStatusSheet
import me.didit.sdk.features.document.upload.DocumentUploadManager
import me.didit.sdk.features.document.upload.UploadStatusState
import me.didit.sdk.features.sandbox.ui.SandboxBanner
import me.didit.sdk.features.sandbox.ui.SandboxScanningNotice
import me.didit.sdk.models.Country
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.SessionEventComponent
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.ui.components.CameraCard
import me.didit.sdk.ui.components.CameraCardScreen
import me.didit.sdk.ui.components.CameraCounterChip
import me.didit.sdk.ui.components.GhostButton
import me.didit.sdk.ui.components.LocalFlowChrome
import me.didit.sdk.ui.components.NoCameraState
import me.didit.sdk.ui.components.RemoteFlagView
import me.didit.sdk.ui.components.SdkBottomSheet
import me.didit.sdk.ui.components.StepHead
import me.didit.sdk.ui.components.TipRow
import me.didit.sdk.ui.theme.CameraSystemBarOverride
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager
import unnamed.ComposeCall

/**
 * Limit on consecutive captures that yield no video segments before a capture continues with the
 * photo alone. With a value of 2, the first empty capture restarts the camera. The second empty
 * capture in a row goes ahead with an empty segment list.
 */
private const val MAX_EMPTY_SEGMENT_CAPTURES_BEFORE_PHOTO_ONLY = 2

/**
 * Document capture screen: camera preview with on-device document detection,
 * video segment recording and capture/upload handling.
 */
@Composable
internal fun DocumentCaptureScreen(
    side: DocumentCaptureSide,
    country: Country?,
    type: DocumentType?,
    manager: DocumentUploadManager,
    showCameraSwitch: Boolean,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onCaptureForReview: (CapturedDocument) -> Unit,
    onStepResponse: (NextStepResponse) -> Unit,
    onStep: (SessionCurrentStep) -> Unit,
    onRequestNext: () -> Unit,
    isDebug: Boolean = true,
    onError: (() -> Unit)? = null
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Reads the permission fresh on each call, so both the initial state and the resume observer
    // see the current system answer rather than a cached one.
    val checkCameraPermission = {
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }
    var hasPermission by remember { mutableStateOf(checkCameraPermission()) }

    // Re-check the permission when returning to the app (e.g. from system settings)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner gets a fresh observer, and the old observer is
    // removed in onDispose.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && !hasPermission && checkCameraPermission()) {
                hasPermission = true
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Separates "never asked" (loading view) from "asked and denied" (access-needed card) once
    // hasPermission is false.
    var permissionRequested by remember { mutableStateOf(false) }
    // Remembered once per screen instance, so the camera-availability check runs a single time.
    // Later changes go only through noCamera.retry.
    val noCamera = remember { NoCameraState(CameraManager.isCameraUnavailable(context)) }
    // Every analytics and error event from this screen is tagged with this step, chosen by side.
    val eventStep = if (side == DocumentCaptureSide.FRONT) {
        SessionEventStep.DOCUMENT_CAPTURE_FRONT
    } else {
        SessionEventStep.DOCUMENT_CAPTURE_BACK
    }
    // The selfie taken before the document camera starts. It stays null when selfie match is
    // disabled or the capture fails, and it is passed along with the document capture.
    var frontCameraImage by remember { mutableStateOf<Bitmap?>(null) }
    var frontCaptureAttempted by remember { mutableStateOf(false) }
    // Missing session step data counts as disabled, because the comparison is with true.
    val isDocumentAudioRecordingEnabled = DiditSdk.sessionStepData?.documentAudioRecordingEnabled == true

    // The result map holds only the permissions that were requested. When only RECORD_AUDIO was
    // asked for, the CAMERA entry is null and nothing below runs. The audio result itself is never
    // read here.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        val granted = results[Manifest.permission.CAMERA]
        if (granted != null) {
            hasPermission = granted
            permissionRequested = true
            EventService.cameraPermission(granted, eventStep)
            if (!granted) {
                EventService.cameraErrorLog(
                    error = "NO_PERMISSIONS_GIVEN",
                    step = eventStep,
                    component = SessionEventComponent.DOCUMENT_CAMERA,
                    extra = mapOf(
                        "permission" to "CAMERA",
                        "side" to side.name.lowercase(Locale.ROOT)
                    )
                )
            }
        }
    }

    // Builds the permission request on demand. forceCamera adds CAMERA even if it is already
    // marked granted, which the access-needed card uses to ask again. Example: hasPermission true,
    // audio recording enabled and microphone not granted, forceCamera false gives a request for
    // RECORD_AUDIO alone.
    val launchNeededPermissions: (Boolean) -> Unit = { forceCamera ->
        val permissions = buildList {
            if (forceCamera || !hasPermission) {
                add(Manifest.permission.CAMERA)
            }
            if (isDocumentAudioRecordingEnabled &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
            ) {
                add(Manifest.permission.RECORD_AUDIO)
            }
        }
        if (permissions.isNotEmpty()) {
            permissionLauncher.launch(permissions.toTypedArray())
        }
    }

    // Falls back to Configuration.DEFAULT when the SDK has no configuration, so the lens
    // preference and switch-button flag always have a value.
    val configuration = DiditSdk.configuration ?: Configuration.DEFAULT
    val prefersFrontDocumentCamera = configuration.defaultDocumentCamera == CameraLens.FRONT
    var cameraOptions by remember { mutableStateOf<List<CameraOption>>(emptyList()) }
    var selectedCamera by remember { mutableStateOf<CameraOption?>(null) }

    LaunchedEffect(Unit) {
        val options = CameraManager.availableCameraOptions(context)
        cameraOptions = options
        // Picks the first camera whose facing matches the configured default lens, otherwise the
        // first camera listed. With no options, selectedCamera stays null and the default
        // CameraManager is used.
        selectedCamera = options.firstOrNull { it.isFront == prefersFrontDocumentCamera } ?: options.firstOrNull()
    }

    // Keyed on selectedCamera, so choosing another camera builds a new CameraManager. That new
    // instance also re-keys the effects and flows collected from it.
    val cameraManager = remember(selectedCamera) {
        val option = selectedCamera
        if (option != null) {
            CameraManager(context, option.selector, option.isFront)
        } else {
            CameraManager(context)
        }
    }
    val isFlashEnabled by cameraManager.isFlashEnabled.collectAsState()
    val hasFlashUnit by cameraManager.hasFlashUnit.collectAsState()
    // The State object itself is kept because CameraStallRecovery takes the State, while
    // isCameraReady below reads its value.
    val isCameraReadyState = cameraManager.isFirstFrameReceived.collectAsState()
    val isCameraReady by isCameraReadyState
    val zoomController = rememberCameraZoomController(cameraManager)

    // Remembered without keys, so the recorder and detector outlive camera switches. switchCamera
    // cleans them up instead of replacing them.
    val videoRecorder = remember { VideoSegmentRecorder(isDocumentAudioRecordingEnabled, VideoSegmentProfile.DEFAULT) }
    val detectionManager = remember { DocumentDetectionManager() }
    val detectionState by detectionManager.state.collectAsState()
    val closenessScore by detectionManager.closenessScore.collectAsState()
    val isScanning by detectionManager.isScanning.collectAsState()
    val currentInstruction by detectionManager.currentInstruction.collectAsState()
    var showManualButton by remember { mutableStateOf(false) }

    val uploadStatus by manager.uploadStatus.collectAsState()
    // Idle upload status gates back handling, the system bar override, the guide overlay and the
    // controls. Once an upload status sheet is up, these are hidden or disabled.
    val isIdle = uploadStatus == UploadStatusState.Idle

    // The back gesture is intercepted only when isDebug is true and no upload is in progress.
    // Otherwise the system default back handling applies.
    BackHandler(enabled = isDebug && isIdle, onBack = onBack)
    CameraSystemBarOverride(hasPermission && isIdle)

    // Capture state
    var capturedImage by remember { mutableStateOf<Bitmap?>(null) }
    // True from the moment a capture starts until the photo callback returns. It blocks a second
    // capture and keeps the manual button hidden.
    var isCapturing by remember { mutableStateOf(false) }
    // Each increment recreates CameraPreview through key() in the layout below.
    var cameraRestartKey by remember { mutableIntStateOf(0) }
    // Counts captures in a row that produced no video segments. Compared against
    // MAX_EMPTY_SEGMENT_CAPTURES_BEFORE_PHOTO_ONLY.
    var consecutiveEmptySegmentCaptures by remember { mutableIntStateOf(0) }

    val isPassport = type == DocumentType.PASSPORT

    /**
     * Stops video recording, collects the recorded segments and takes the document photo.
     */
    fun triggerCapture(isAutoCapture: Boolean) {
        // Auto-capture and the shutter can both fire. This guard lets only the first one through,
        // and none while a captured image is on screen.
        if (isCapturing || capturedImage != null) return

        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[DocumentCaptureScreen] ${if (isAutoCapture) "Auto" else "Manual"} capture triggered")
        }
        // isCapturing is set and frame processing is stopped before the recorder is stopped, so no
        // frames reach the detector or recorder while the segments are collected.
        isCapturing = true
        cameraManager.isFrameProcessingEnabled = false
        if (isAutoCapture) {
            // Only auto captures call handleManualCapture on the detector here.
            detectionManager.handleManualCapture()
        }

        // Each recorded file is read into memory and then deleted. A file that fails to read is
        // dropped from the list, and its delete call is skipped. takeIf turns an empty result into
        // null, so "no files" and "every read failed" take the same path.
        val videoSegments = videoRecorder.stop().mapNotNull { file ->
            try {
                val bytes = file.readBytes()
                file.delete()
                bytes
            } catch (e: Exception) {
                if (SdkLogger.isEnabled) {
                    Log.e("DiditSDK", "[DocumentCaptureScreen] Failed to read video segment: ${e.message}")
                }
                null
            }
        }.takeIf { it.isNotEmpty() }

        // Example with a limit of 2. The first empty capture sets the counter to 1 and logs
        // restart_camera, then returns after a camera restart. A second empty capture in a row
        // sets it to 2 and continues photo-only with an empty segment list.
        if (videoSegments == null) {
            consecutiveEmptySegmentCaptures += 1
            val allowPhotoOnlyFallback =
                consecutiveEmptySegmentCaptures >= MAX_EMPTY_SEGMENT_CAPTURES_BEFORE_PHOTO_ONLY
            if (SdkLogger.isEnabled) {
                Log.e(
                    "DiditSDK",
                    "[DocumentCaptureScreen] Camera scan produced no video segments (attempt " +
                        "$consecutiveEmptySegmentCaptures), " +
                        if (allowPhotoOnlyFallback) "continuing photo-only" else "restarting"
                )
            }
            EventService.cameraErrorLog(
                "NO_VIDEO_BLOBS",
                eventStep,
                SessionEventComponent.DOCUMENT_CAMERA,
                "CAMERA_SCAN capture method requires video blobs but none were provided",
                mapOf(
                    "is_auto" to isAutoCapture,
                    "side" to side.name.lowercase(Locale.ROOT),
                    "hasVideoBlobs" to false,
                    "videoBlobsLength" to 0,
                    "consecutive_empty_segment_captures" to consecutiveEmptySegmentCaptures,
                    "recovery_action" to if (allowPhotoOnlyFallback) "fallback_photo_only" else "restart_camera"
                )
            )
            // When restarting, isCapturing is cleared and the detector reset before the preview is
            // rebuilt, so auto-capture and the shutter work again once frames resume.
            if (!allowPhotoOnlyFallback) {
                isCapturing = false
                detectionManager.reset()
                cameraRestartKey += 1
                return
            }
        } else {
            // Any capture with segments resets the empty-capture streak.
            consecutiveEmptySegmentCaptures = 0
        }

        val segments = videoSegments ?: emptyList()
        // Snapshot the guide frame before cleanup resets it
        val guideFrame = RectF(detectionManager.guideFrame)
        // The view size is copied now together with the guide frame, because
        // detectionManager.cleanup runs inside the photo callback before the crop uses them.
        val viewWidth = detectionManager.viewWidth.toFloat()
        val viewHeight = detectionManager.viewHeight.toFloat()
        // Compares the detector's last bounding box with the guide frame at trigger time. The
        // result travels with the CapturedDocument to review.
        val cornersVisible = PhotoChecks.cornersVisible(
            detectionManager.detectedBoundingBoxInViewCoords.value,
            guideFrame
        )

        // The callback receives a bitmap, or null on failure, plus a crop rectangle that is used
        // only when cropping for review.
        cameraManager.capturePhoto { bitmap, cropRect ->
            isCapturing = false

            // On success the captured bitmap is shown over the preview. The camera session and
            // detector are then stopped, so no further frames or auto-captures arrive.
            if (bitmap != null) {
                capturedImage = bitmap
                cameraManager.stopSession()
                detectionManager.cleanup()

                val isFront = side == DocumentCaptureSide.FRONT
                // The JPEG at quality 50 is only what gets hashed and reported in the captured
                // event. The upload path below still receives the full bitmap.
                val jpegBytes = ImageProcessor.compressToJpeg(bitmap, 50)
                val imageHash = EventService.sha256Hash(jpegBytes)
                EventService.documentCaptured(isFront, jpegBytes, imageHash)

                // With the review screen enabled, the capture goes to the caller with a
                // guide-frame crop, and no upload starts here.
                if (DiditSdk.sessionStepData?.isImageCaptureReviewScreenEnabled == true) {
                    onCaptureForReview(
                        CapturedDocument(
                            bitmap,
                            ImageProcessor.cropToGuideFrame(bitmap, guideFrame, viewWidth, viewHeight, cropRect),
                            frontCameraImage,
                            segments,
                            jpegBytes,
                            imageHash,
                            cornersVisible
                        )
                    )
                    return@capturePhoto
                }

                // A null document context ends the callback without starting an upload.
                val uploadContext = manager.resolveDocumentContext(
                    type,
                    country?.code,
                    eventStep,
                    source = "DocumentCaptureScreen.triggerCapture"
                ) ?: return@capturePhoto

                // The upload runs in the composition's coroutine scope. Its progress reaches the
                // UI only through manager.uploadStatus, which feeds isIdle and the status sheet.
                scope.launch {
                    manager.uploadDocument(
                        bitmap = bitmap,
                        documentType = uploadContext.documentType,
                        countryCode = uploadContext.countryCode,
                        captureMethod = ImageCaptureMethod.CAMERA_SCAN,
                        isBack = side == DocumentCaptureSide.BACK,
                        frontBitmap = frontCameraImage,
                        videoSegments = segments
                    )
                }
                return@capturePhoto
            }

            // Reached only when the photo callback has no bitmap. isCapturing was already cleared
            // at the top of the callback.
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[DocumentCaptureScreen] Capture failed, restarting")
            }
            EventService.cameraErrorLog(
                "PHOTO_BLOB_NULL",
                eventStep,
                SessionEventComponent.DOCUMENT_CAMERA,
                "Camera capture returned null bitmap",
                mapOf(
                    "is_auto" to isAutoCapture,
                    "side" to side.name.lowercase(Locale.ROOT),
                    "recovery_action" to "restart_camera"
                )
            )
            // Resetting the detector and rebuilding the preview lets the user capture again on a
            // fresh camera session.
            detectionManager.reset()
            cameraRestartKey += 1
        }
    }

    // Choosing the camera already in use does nothing. Otherwise the session, recorder and
    // detector are torn down and capture state is cleared. The new selectedCamera then yields a
    // new CameraManager, and the restart key rebuilds the preview.
    fun switchCamera(option: CameraOption) {
        if (selectedCamera?.id == option.id) return

        cameraManager.stopSession()
        videoRecorder.cleanup()
        detectionManager.cleanup()
        capturedImage = null
        isCapturing = false
        showManualButton = false
        selectedCamera = option
        cameraRestartKey += 1
    }

    // The first permission request runs once on entry. It is skipped when the no-camera card is
    // shown, which has its own retry path.
    LaunchedEffect(Unit) {
        if (!noCamera.isShown) {
            launchNeededPermissions(false)
        }
    }

    // Front camera selfie used for anti-spoofing, taken once before the document camera starts
    LaunchedEffect(hasPermission, noCamera.isShown) {
        if (SdkLogger.isEnabled) {
            Log.i(
                "DiditSDK",
                "[DocumentCaptureScreen] Front capture effect entered hasPermission=$hasPermission " +
                    "frontCaptureAttempted=$frontCaptureAttempted"
            )
        }
        // Re-keyed on hasPermission and noCamera.isShown, so the effect runs again once permission
        // is granted. frontCaptureAttempted makes sure the selfie is attempted only once per
        // screen instance.
        if (!hasPermission || noCamera.isShown || frontCaptureAttempted) return@LaunchedEffect

        // Because the comparison is "!= false", missing session data or a null flag counts as
        // enabled.
        val selfieMatchEnabled = DiditSdk.sessionStepData?.isDocumentSelfiePortraitMatchEnabled != false
        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[DocumentCaptureScreen] selfieMatchEnabled=$selfieMatchEnabled")
        }
        if (!selfieMatchEnabled) {
            if (SdkLogger.isEnabled) {
                Log.i("DiditSDK", "[DocumentCaptureScreen] Front capture skipped (selfie match disabled)")
            }
        } else {
            // Uptime is measured around the front capture only for the debug logs. The reported
            // elapsed_ms comes from the capture result.
            val startedAt = SystemClock.uptimeMillis()
            if (SdkLogger.isEnabled) {
                Log.i("DiditSDK", "[DocumentCaptureScreen] Front camera capture starting at t=$startedAt")
            }
            val result = FrontCameraCapture.capture(context)
            frontCameraImage = result.bitmap
            val elapsed = SystemClock.uptimeMillis() - startedAt
            if (SdkLogger.isEnabled) {
                Log.i(
                    "DiditSDK",
                    "[DocumentCaptureScreen] Front camera capture finished after ${elapsed}ms " +
                        "(image=${frontCameraImage != null})"
                )
            }
            // On success an event is logged only when the capture needed a retry.
            if (frontCameraImage != null) {
                if (SdkLogger.isEnabled) {
                    Log.d("DiditSDK", "[DocumentCaptureScreen] Front camera selfie captured for anti-spoofing")
                }
                if (result.recoveredAfterRetry) {
                    EventService.cameraErrorLog(
                        "FRONT_CAMERA_SELFIE_RECOVERED_AFTER_RETRY",
                        eventStep,
                        SessionEventComponent.DOCUMENT_CAMERA,
                        "Front camera selfie capture succeeded after retry",
                        mapOf(
                            "source" to "FrontCameraCapture.capture",
                            "selfie_match_enabled" to true,
                            "attempts" to result.attempts,
                            "elapsed_ms" to result.elapsedMs
                        )
                    )
                }
            } else {
                // A failed selfie does not block the flow: the screen continues without a front
                // image. A null failure reason is reported as UNEXPECTED_EXCEPTION.
                EventService.cameraErrorLog(
                    result.reportedErrorCode,
                    eventStep,
                    SessionEventComponent.DOCUMENT_CAMERA,
                    "Front camera selfie capture returned null",
                    mapOf(
                        "source" to "FrontCameraCapture.capture",
                        "selfie_match_enabled" to true,
                        "continued_without_front_image" to true,
                        "failure_reason" to (result.failure ?: FrontCaptureFailure.UNEXPECTED_EXCEPTION).wireValue,
                        "attempts" to result.attempts,
                        "elapsed_ms" to result.elapsedMs
                    )
                )
            }
        }
        // Set on both the skipped and attempted paths. It turns cameraActive true, so the document
        // camera only starts after the front-camera capture has finished.
        frontCaptureAttempted = true
        if (SdkLogger.isEnabled) {
            Log.i("DiditSDK", "[DocumentCaptureScreen] frontCaptureAttempted flipped to true")
        }
    }

    // Pushes the document kind and side into the detector whenever they change.
    LaunchedEffect(isPassport, side) {
        detectionManager.isPassport = isPassport
        detectionManager.isBackSide = side == DocumentCaptureSide.BACK
    }

    // Rebinds the detector's auto-capture hook whenever a new CameraManager is created, so the
    // hook captures with the camera that is current.
    LaunchedEffect(cameraManager) {
        detectionManager.onAutoCapture = { triggerCapture(isAutoCapture = true) }
    }

    // Runs when the first frame is received. If the flag changes, the effect is cancelled and
    // restarted, which also cancels the collector launched below.
    LaunchedEffect(isCameraReady) {
        if (!isCameraReady) return@LaunchedEffect

        // A child coroutine turns detector availability into a visible shutter. It only ever sets
        // the flag to true, and skips that while a capture is running or an image is held.
        launch {
            detectionManager.manualCaptureAvailable.collect { available ->
                if (available && !isCapturing && capturedImage == null) {
                    showManualButton = true
                }
            }
        }
        // The same frame bitmap goes to the detector first and then to the video recorder.
        cameraManager.frameHandler = { bitmap, timestamp, frameWidth, frameHeight, rotation ->
            detectionManager.processFrame(bitmap, timestamp, frameWidth, frameHeight, rotation)
            videoRecorder.processFrame(bitmap)
        }
        // Frames flow again, since triggerCapture turns processing off. The recorder is started
        // only when no capture is in progress.
        cameraManager.isFrameProcessingEnabled = true
        if (!isCapturing) {
            videoRecorder.start()
        }
        // The detector is initialized after frames are wired. isAutoDetectionEnabled is read only
        // after initialize has returned.
        detectionManager.initialize(context)

        if (detectionManager.isAutoDetectionEnabled) {
            if (SdkLogger.isEnabled) {
                Log.i("DiditSDK", "[DocumentCaptureScreen] Auto-detection enabled")
            }
        } else {
            // Without auto-detection the shutter is shown at once, as long as nothing has been
            // captured or is being captured.
            if (!isCapturing && capturedImage == null) {
                showManualButton = true
            }
            if (SdkLogger.isEnabled) {
                Log.i("DiditSDK", "[DocumentCaptureScreen] Manual capture mode (video recording active)")
            }
            // A WORKER_SERVICE_ERROR event is logged only when the detector reports a reason. The
            // API level is added to help tell devices apart.
            val autoDetectionFailureReason = detectionManager.getAutoDetectionFailureReason()
            if (autoDetectionFailureReason != null) {
                EventService.cameraErrorLog(
                    "WORKER_SERVICE_ERROR",
                    eventStep,
                    SessionEventComponent.DOCUMENT_CAMERA,
                    autoDetectionFailureReason,
                    mapOf("api_level" to Build.VERSION.SDK_INT)
                )
            }
        }
    }

    // The camera UI runs only with permission granted, the selfie step done and no no-camera card
    // shown.
    val cameraActive = hasPermission && frontCaptureAttempted && !noCamera.isShown

    // Hands the stall recovery the readiness State, the current restart key, and the pair of
    // selected camera id and no-camera retry count. It also gets lambdas to stop the session, bump
    // the restart key, report a timeout and log a recovery. The recovery event reports
    // max_recovery_attempts as a fixed 3.
    CameraStallRecovery(
        cameraActive,
        isCameraReadyState,
        cameraRestartKey,
        selectedCamera?.id to noCamera.retries,
        "DocumentCaptureScreen",
        { cameraManager.stopSession() },
        { cameraRestartKey += 1 },
        { attempt -> onCameraTimeout(eventStep, side, cameraManager, noCamera, attempt) },
        { attempt ->
            EventService.cameraErrorLog(
                "CAMERA_RECOVERED_AFTER_STALL",
                eventStep,
                SessionEventComponent.DOCUMENT_CAMERA,
                "Camera preview recovered after restart",
                mapOf(
                    "recovery_attempt" to attempt,
                    "max_recovery_attempts" to 3,
                    "side" to side.name.lowercase(Locale.ROOT)
                )
            )
        }
    )

    // The disposal effect is keyed on Unit, so it would otherwise capture the first CameraManager.
    // rememberUpdatedState makes it stop whichever manager is current when the screen leaves.
    val currentCameraManager by rememberUpdatedState(cameraManager)
    // On leaving composition, the recorder, detector and camera session are released in that
    // order.
    DisposableEffect(Unit) {
        onDispose {
            videoRecorder.cleanup()
            detectionManager.cleanup()
            currentCameraManager.stopSession()
        }
    }

    Box(modifier = modifier.fillMaxSize().background(Color.Black)) {
        if (cameraActive) {
            // key(cameraRestartKey) makes CameraPreview leave and re-enter composition on every
            // increment, which restarts the camera session.
            key(cameraRestartKey) {
                // Camera setup exceptions are only logged here, with the exception class and side.
                CameraPreview(cameraManager, Modifier.fillMaxSize()) { e ->
                    EventService.cameraErrorLog(
                        "UNEXPECTED_CAMERA_ERROR",
                        eventStep,
                        SessionEventComponent.DOCUMENT_CAMERA,
                        e.message ?: e.javaClass.simpleName,
                        mapOf(
                            "exception_class" to e.javaClass.name,
                            "source" to "CameraManager.setupAndStartSession",
                            "side" to side.name.lowercase(Locale.ROOT)
                        )
                    )
                }
            }

            ZoomSnapshotOverlay(zoomController.zoomSnapshot)

            // Show the captured frame after capture
            capturedImage?.let { bitmap ->
                val displayImage = remember(bitmap) {
                    // The downscale for display is remembered per bitmap, so recomposition does
                    // not resize it again.
                    ImageProcessor.resizeForDisplay(bitmap).asImageBitmap()
                }
                // The frozen capture is drawn over the stopped preview with the same Crop scaling.
                Image(
                    bitmap = displayImage,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }

            // The overlay reports the guide frame and its own size back to the detector, and
            // triggerCapture snapshots those values for cornersVisible and the review crop.
            if (isIdle) {
                DocumentGuideOverlay(
                    isPassport,
                    side == DocumentCaptureSide.BACK,
                    detectionState,
                    closenessScore,
                    isScanning,
                    currentInstruction == InstructionMessage.MOVE_CLOSER ||
                        currentInstruction == InstructionMessage.MOVE_AWAY,
                    detectionManager.isAutoDetectionEnabled,
                    { frame -> detectionManager.guideFrame = frame },
                    Modifier.fillMaxSize().onSizeChanged { size ->
                        detectionManager.viewWidth = size.width.toFloat()
                        detectionManager.viewHeight = size.height.toFloat()
                    }
                )
            }

            if (isIdle) {
                Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
                    SandboxBanner()
                    SandboxScanningNotice()
                    // TopBar receives isDebug as its showCameraSwitch argument and onError as its
                    // close action.
                    TopBar(
                        side = side,
                        country = country,
                        type = type,
                        onBack = onBack,
                        showCameraSwitch = isDebug,
                        onClose = onError,
                        isFlashEnabled = isFlashEnabled,
                        hasFlashUnit = hasFlashUnit,
                        onToggleFlash = { cameraManager.toggleTorch() },
                        cameraOptions = cameraOptions,
                        selectedCamera = selectedCamera,
                        onSwitchCamera = ::switchCamera,
                        showCameraSwitchButton = configuration.showDocumentCameraSwitchButton
                    )
                    Spacer(Modifier.weight(1f))
                    // With auto-detection the message follows the detector's current instruction
                    // and document type. Otherwise a fixed instruction for the side is shown.
                    val guideMessage = if (detectionManager.isAutoDetectionEnabled) {
                        stringResource(side.detectionInstructionResId(currentInstruction, type))
                    } else {
                        stringResource(side.instructionResId(type))
                    }
                    val hintTone = if (detectionManager.isAutoDetectionEnabled) {
                        CameraHintTone.Companion.of(currentInstruction)
                    } else {
                        CameraHintTone.NEUTRAL
                    }
                    // The shutter is enabled only after the first frame and while no capture runs.
                    // Zoom stays enabled until an image is captured. The upload action appears
                    // only when showCameraSwitch is true.
                    BottomControls(
                        captureEnabled = isCameraReady && !isCapturing,
                        showManualCapture = showManualButton,
                        guideMessage = guideMessage,
                        hintTone = hintTone,
                        onCapture = { triggerCapture(isAutoCapture = false) },
                        onUpload = if (showCameraSwitch) onClose else null,
                        zoomLevels = zoomController.zoomLevels,
                        activeZoomLevel = zoomController.activeZoomLevel,
                        zoomEnabled = capturedImage == null,
                        onZoomChange = zoomController::setZoomLevel,
                        modifier = Modifier.navigationBarsPadding()
                    )
                }
            }

            // The first two handlers reset the upload, clear the image and rebuild the camera, and
            // the second also calls onRequestNext. The response and step handlers clear the image
            // and navigate away without restarting the camera. The fifth submits data-review
            // fields in the composition scope.
            DocumentUploadStatusSheet(
                uploadStatus,
                {
                    manager.reset()
                    capturedImage = null
                    detectionManager.reset()
                    cameraRestartKey += 1
                },
                {
                    manager.reset()
                    capturedImage = null
                    detectionManager.reset()
                    cameraRestartKey += 1
                    onRequestNext()
                },
                { response ->
                    manager.reset()
                    capturedImage = null
                    onStepResponse(response)
                },
                { step ->
                    manager.reset()
                    capturedImage = null
                    onStep(step)
                },
                { fields ->
                    scope.launch {
                        manager.submitDataReview(fields)
                    }
                },
                capturedImage?.asImageBitmap()
            )
        } else if (noCamera.isShown) {
            CameraCardScreen(
                CameraCard.NO_CAMERA,
                {
                    // Permissions are requested again only when noCamera.retry returns true. The
                    // retry flag controls how the card is shown once at least one retry has
                    // happened.
                    if (noCamera.retry(context)) {
                        launchNeededPermissions(false)
                    }
                },
                {},
                onBack,
                noCamera.retries > 0
            )
        } else if (permissionRequested && !hasPermission) {
            // Shown after a denial. The primary action forces a new CAMERA request, and the
            // secondary action opens the app's system settings.
            CameraCardScreen(
                CameraCard.ACCESS_NEEDED,
                { launchNeededPermissions(true) },
                { context.openSystemSettings() },
                onBack
            )
        } else if (!hasPermission) {
            // Shown while permission is pending, before the first result arrives.
            PermissionLoadingView()
        }
    }
}

/**
 * Centred spinner and permission text, shown while the camera permission request is still
 * unanswered.
 */
@Composable
private fun PermissionLoadingView() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(DiditDimensions.spacingXL),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = ThemeManager.button1,
            strokeWidth = 3.dp
        )
        Spacer(modifier = Modifier.height(DiditDimensions.spacingLG))
        Text(
            text = stringResource(R.string.camera_permission_required),
            color = Color.White.copy(alpha = 0.7f),
            textAlign = TextAlign.Center,
            style = FlowType.lede
        )
    }
}

/**
 * Top bar with back/close button, camera switch, flash toggle, title and document info badge.
 */
@Composable
private fun TopBar(
    side: DocumentCaptureSide,
    country: Country?,
    type: DocumentType?,
    onBack: () -> Unit,
    showCameraSwitch: Boolean = true,
    onClose: (() -> Unit)? = null,
    isFlashEnabled: Boolean,
    hasFlashUnit: Boolean,
    onToggleFlash: () -> Unit,
    cameraOptions: List<CameraOption>,
    selectedCamera: CameraOption?,
    onSwitchCamera: (CameraOption) -> Unit,
    showCameraSwitchButton: Boolean,
    modifier: Modifier = Modifier
) {
    // A 56dp action row, an optional repeat counter, the side title and the document badge are
    // stacked with 4dp spacing.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .padding(top = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The close action is only offered when back navigation is not
            val exit = if (showCameraSwitch) null else onClose
            // When showCameraSwitch is true or no close action is given, the button navigates back
            // with a chevron. Otherwise it runs the close action with an X icon, and the
            // accessibility label follows the same choice.
            val closeButtonResId = if (exit != null) R.string.common_close else R.string.common_go_back
            CameraRoundButton(
                onClick = exit ?: onBack,
                contentDescription = stringResource(closeButtonResId)
            ) {
                if (exit != null) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        tint = Color.White
                    )
                } else {
                    Icon(
                        painter = painterResource(R.drawable.ic_vf_chevron_left),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Color.White
                    )
                }
            }

            Spacer(Modifier.weight(1f))

            // The menu's open state is local to TopBar and resets if the bar leaves composition.
            var showCameraMenu by remember { mutableStateOf(false) }

            // The switch button appears only when the configuration allows it and more than one
            // camera is available.
            if (showCameraSwitchButton && cameraOptions.size > 1) {
                Box {
                    CameraRoundButton(
                        onClick = { showCameraMenu = true },
                        contentDescription = null
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_vf_switch_camera),
                            contentDescription = null,
                            modifier = Modifier.size(22.dp),
                            tint = Color.White
                        )
                    }
                    DropdownMenu(
                        expanded = showCameraMenu,
                        onDismissRequest = { showCameraMenu = false }
                    ) {
                        // Each camera is listed by its id, the active one in bold. Picking an item
                        // closes the menu before switching.
                        cameraOptions.forEach { option ->
                            DropdownMenuItem(
                                text = {
                                    Text(
                                        text = option.id.toString(),
                                        fontWeight = if (option.id == selectedCamera?.id) {
                                            FontWeight.Bold
                                        } else {
                                            FontWeight.Normal
                                        }
                                    )
                                },
                                onClick = {
                                    showCameraMenu = false
                                    onSwitchCamera(option)
                                }
                            )
                        }
                    }
                }
            }

            // The flash toggle is hidden on cameras without a flash unit. Its icon and tint follow
            // the torch state.
            if (hasFlashUnit) {
                CameraRoundButton(
                    onClick = onToggleFlash,
                    contentDescription = null
                ) {
                    Icon(
                        painter = painterResource(
                            if (isFlashEnabled) R.drawable.ic_bolt_fill else R.drawable.ic_bolt_slash
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        tint = if (isFlashEnabled) Color.Yellow else Color.White
                    )
                }
            }
        }

        // The counter chip appears only when the flow chrome provides a repeat counter.
        val repeatCounter = LocalFlowChrome.current.repeatCounter
        if (repeatCounter != null) {
            CameraCounterChip(repeatCounter)
        }

        Text(
            text = stringResource(side.titleResId(type)),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = FlowType.title.copy(fontSize = 22.sp, lineHeight = 28.sp)
        )

        // The country code doubles as the language code for the localized document name.
        DocumentInfoBadge(
            country = country,
            type = type,
            languageCode = country?.code
        )
    }
}

/**
 * Hint pill, zoom pills, then a row of upload action, shutter and tips action. The tips sheet is
 * owned locally.
 */
@Composable
private fun BottomControls(
    captureEnabled: Boolean,
    showManualCapture: Boolean,
    guideMessage: String,
    hintTone: CameraHintTone,
    onCapture: () -> Unit,
    onUpload: (() -> Unit)?,
    zoomLevels: List<Double>,
    activeZoomLevel: Double?,
    zoomEnabled: Boolean,
    onZoomChange: (Double) -> Unit,
    modifier: Modifier = Modifier
) {
    var showTips by remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingLG)
    ) {
        // Maps the hint tone to the pill background.
        val hintColor = when (hintTone) {
            CameraHintTone.OK -> Color(0xEB1B7A3A)
            CameraHintTone.WARN -> Color(0xEB9A5200)
            CameraHintTone.NEUTRAL -> Color(0xC7141416)
        }
        // The polite live region makes screen readers announce guidance changes without
        // interrupting.
        Row(
            modifier = Modifier
                .heightIn(min = 40.dp)
                .clip(CircleShape)
                .background(hintColor)
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .semantics { liveRegion = LiveRegionMode.Polite },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The neutral tone shows text only. OK shows a check icon and WARN an alert icon.
            if (hintTone != CameraHintTone.NEUTRAL) {
                Icon(
                    painter = painterResource(
                        if (hintTone == CameraHintTone.OK) R.drawable.ic_vf_check else R.drawable.ic_vf_alert
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = Color.White
                )
            }
            Text(
                text = guideMessage,
                color = Color.White,
                textAlign = TextAlign.Center,
                style = FlowType.check
            )
        }

        // Zoom receives both captureEnabled and zoomEnabled, so it follows camera readiness and
        // whether an image is already captured.
        CameraZoomControl(
            zoomLevels,
            activeZoomLevel,
            captureEnabled,
            zoomEnabled,
            onZoomChange,
            Modifier.cameraZoomPillSpacing()
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Fixed 72dp slots on both sides keep the shutter centred even when the upload action
            // is absent.
            Box(modifier = Modifier.width(72.dp), contentAlignment = Alignment.Center) {
                if (onUpload != null) {
                    CameraSideAction(
                        icon = R.drawable.ic_vf_upload,
                        label = stringResource(R.string.doc_camera_upload),
                        onClick = onUpload
                    )
                }
            }

            Spacer(Modifier.weight(1f))

            if (showManualCapture) {
                val takeLabel = stringResource(R.string.doc_choice_take)
                // The shutter ring and fill are dimmed to half alpha while capture is disabled.
                // clickable is disabled at the same time.
                val shutterColor = Color.White.copy(alpha = if (captureEnabled) 1f else 0.5f)
                Box(
                    modifier = Modifier
                        .size(76.dp)
                        .clip(CircleShape)
                        .border(4.dp, shutterColor, CircleShape)
                        .clickable(
                            enabled = captureEnabled,
                            onClickLabel = takeLabel,
                            role = Role.Button,
                            onClick = onCapture
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Box(
                        modifier = Modifier
                            .size(60.dp)
                            .clip(CircleShape)
                            .background(shutterColor)
                    )
                }
            } else {
                // A placeholder the size of the shutter keeps the row layout unchanged when manual
                // capture is hidden.
                Spacer(Modifier.size(76.dp))
            }

            Spacer(Modifier.weight(1f))

            Box(modifier = Modifier.width(72.dp), contentAlignment = Alignment.Center) {
                CameraSideAction(
                    icon = R.drawable.ic_vf_help,
                    label = stringResource(R.string.doc_camera_tips),
                    onClick = { showTips = true }
                )
            }
        }
    }

    // The tips sheet is placed outside the Column, so it is not laid out inside the controls.
    if (showTips) {
        CameraTipsSheet(onDismiss = { showTips = false })
    }
}

/**
 * A 44dp circular button with a translucent fill. The accessibility description is set only when
 * one is given, which leaves icon-only buttons without a label.
 */
@Composable
private fun CameraRoundButton(
    onClick: () -> Unit,
    contentDescription: String?,
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .padding(horizontal = 2.dp)
            .size(44.dp)
            .clip(CircleShape)
            .background(Color.White.copy(alpha = 0.12f))
            .clickable(role = Role.Button, onClick = onClick)
            .semantics {
                if (contentDescription != null) {
                    this.contentDescription = contentDescription
                }
            },
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

/**
 * A 44dp icon circle with a label below it. The whole column is the click target, with a button
 * role.
 */
@Composable
private fun CameraSideAction(
    icon: Int,
    label: String,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .clickable(role = Role.Button, onClick = onClick)
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.12f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = Color.White
            )
        }
        Text(
            text = label,
            color = Color.White,
            style = FlowType.small
        )
    }
}

/** CameraSideAction drawn again with the composer recomposition hands over (ParamsLambda kind 0). */
internal fun showCameraSideAction(icon: Int, label: String, onClick: () -> Unit, changed: Int, composer: Composer, force: Int): Any {
    ComposeCall.run(composer) { CameraSideAction(icon, label, onClick) }
    return Unit
}

/**
 * A bottom sheet with a grabber, a title, three camera tips and a close button. The sheet's
 * dismiss and the close button both call onDismiss.
 */
@Composable
fun CameraTipsSheet(
    onDismiss: () -> Unit
) {
    SdkBottomSheet(
        onDismiss,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
    ) {
        Column(
            modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Sheet grabber
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(36.dp, 5.dp)
                    .background(ThemeManager.sheetGrabber, RoundedCornerShape(3.dp))
            )
            StepHead(stringResource(R.string.doc_tips_title), null)
            Column {
                TipRow(R.drawable.ic_vf_sun, stringResource(R.string.document_camera_recommendation_1))
                TipRow(R.drawable.ic_vf_eye, stringResource(R.string.document_camera_recommendation_2))
                TipRow(R.drawable.ic_vf_ban, stringResource(R.string.document_camera_recommendation_3))
            }
            GhostButton(stringResource(R.string.common_close), onDismiss)
        }
    }
}

/**
 * Country flag and document type badge.
 */
@Composable
private fun DocumentInfoBadge(
    country: Country?,
    type: DocumentType?,
    languageCode: String? = null,
    modifier: Modifier = Modifier
) {
    // Nothing is drawn when neither a country nor a type is known.
    if (country == null && type == null) return
    val context = LocalContext.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (country != null) {
            RemoteFlagView(
                country.code,
                modifier = Modifier.size(20.dp)
            )
        }
        if (type != null) {
            // localizedKey is non-null exactly when languageCode is. Example: code "de" with type
            // PASSPORT gives "DE_PASSPORT".
            val localizedKey = languageCode?.let { "${it.uppercase(Locale.ROOT)}_${type.name}" }
            // The localized name is used only when a language code exists and the lookup returns
            // something other than the default displayName. Otherwise the string resource for the
            // type is shown.
            val useLocalizedName = localizedKey != null &&
                type.displayName(languageCode, context) != type.displayName
            val label = if (useLocalizedName) {
                type.displayName(languageCode, context)
            } else {
                stringResource(type.stringResId)
            }
            Text(
                text = label,
                color = Color.White.copy(alpha = 0.72f),
                style = FlowType.input.copy(lineHeight = 22.sp)
            )
        }
    }
}
