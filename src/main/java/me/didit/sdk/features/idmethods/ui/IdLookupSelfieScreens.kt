/*
 * Runs a selfie capture step: it asks for camera permission, shows the front camera in a circular
 * frame, and lets the user take, retake and confirm a photo. A confirmed photo is encoded to a
 * string and passed to onConfirm. All state lives in remembered Compose variables, and the
 * permission and error flags choose the title, the description, the frame content and the buttons.
 * cameraRetryCount keys the CameraManager, so raising it builds a new camera session and the
 * disposal effect stops the old one. A lifecycle observer picks up a permission that was granted
 * in system settings when the screen resumes.
 */
package me.didit.sdk.features.idmethods.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.foundation.Image
import androidx.compose.ui.unit.dp
import me.didit.sdk.R
import me.didit.sdk.core.network.EventService
import me.didit.sdk.core.utils.findActivity
import me.didit.sdk.core.utils.openSystemSettings
import me.didit.sdk.features.document.camera.CameraManager
import me.didit.sdk.features.document.camera.CameraPreview
import me.didit.sdk.features.idmethods.SelfieEncoder
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.ui.components.PrimaryButton
import me.didit.sdk.ui.components.SecondaryButton
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager

/**
 * isSubmitting disables both buttons in the captured state and shows loading on the confirm
 * button. onClose goes to the scaffold's back control, while onBack backs the secondary buttons.
 * When onUseAnotherMethod is null, the error state offers a back button instead.
 */
@Composable
fun IdLookupSelfieScreen(
    isSubmitting: Boolean,
    currentStep: Int,
    totalSteps: Int,
    onClose: (() -> Unit)?,
    onConfirm: (String) -> Unit,
    onBack: () -> Unit,
    onUseAnotherMethod: (() -> Unit)?,
    modifier: Modifier = Modifier,
    countryRow: IdMethodCountryRow? = null,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    var captured by remember { mutableStateOf<Bitmap?>(null) }
    var hasCameraError by remember { mutableStateOf(false) }
    // This is read from the OS at first composition, so a permission granted earlier skips the
    // request in the LaunchedEffect below.
    var hasCameraPermission by remember { mutableStateOf(context.hasCameraPermission()) }
    // It starts as true, so before any denial retry asks again instead of opening settings.
    var showCameraPermissionRationale by remember { mutableStateOf(true) }
    var isPermissionDenied by remember { mutableStateOf(false) }
    // Each increment is a signal to rebuild the camera; its value is only used as a remember key.
    var cameraRetryCount by remember { mutableStateOf(0) }

    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { granted ->
        EventService.cameraPermission(granted, SessionEventStep.FACE_INTRO)
        // A denial also sets hasCameraError, so the error title, the denial description and the
        // retry buttons appear together.
        hasCameraPermission = granted
        isPermissionDenied = !granted
        hasCameraError = !granted
        if (!granted) {
            // false here means the system will not show the dialog again, which makes
            // needsSettings true. If no activity can be found, the value defaults to true and
            // retry keeps launching the request.
            showCameraPermissionRationale = context.findActivity()
                ?.let { ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.CAMERA) }
                ?: true
        }
    }

    // This is keyed on Unit, so the request is made only once per entry into composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        if (!hasCameraPermission) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && !hasCameraPermission) {
                val permissionGrantedByOs = context.hasCameraPermission()
                if (permissionGrantedByOs) {
                    hasCameraPermission = true
                    isPermissionDenied = false
                    hasCameraError = false
                    // This forces a new CameraManager, because the current one was created while
                    // no permission was held.
                    cameraRetryCount++
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Each new cameraRetryCount value yields a fresh manager. Callers must bump the counter
    // instead of reusing a failed session.
    val cameraManager = remember(cameraRetryCount) {
        CameraManager(context, CameraSelector.DEFAULT_FRONT_CAMERA)
    }

    // When the key changes or the screen leaves composition, onDispose stops the session of the
    // manager being replaced.
    DisposableEffect(cameraManager) {
        onDispose {
            cameraManager.stopSession()
        }
    }

    val isCaptured = captured != null
    val title = if (hasCameraError) R.string.id_methods_selfie_error_title else R.string.id_methods_selfie_title
    val description = when {
        hasCameraError && isPermissionDenied -> R.string.face_camera_permission_denied
        hasCameraError -> R.string.id_methods_selfie_error_description
        else -> R.string.id_methods_selfie_description
    }
    // Permission was denied and the system will no longer show the request dialog
    val needsSettings = isPermissionDenied && !showCameraPermissionRationale

    // Clearing captured returns the UI to the live-preview state, and bumping the counter restarts
    // the camera after an error or a previous capture.
    val retake: () -> Unit = {
        captured = null
        hasCameraError = false
        cameraRetryCount++
    }

    // The branches are checked in order. For example, after a "don't ask again" denial,
    // hasCameraPermission is false and the rationale flag is false, so this opens settings,
    // matching the Open settings label chosen by needsSettings.
    val retry: () -> Unit = {
        when {
            hasCameraPermission -> retake()
            showCameraPermissionRationale -> permissionLauncher.launch(Manifest.permission.CAMERA)
            else -> context.openSystemSettings()
        }
    }

    IdMethodScreenScaffold(
        currentStep = currentStep,
        totalSteps = totalSteps,
        title = stringResource(title),
        description = stringResource(description),
        onBack = onClose,
        modifier = modifier,
        countryRow = countryRow,
        showProgress = true,
        visual = {
            Box(
                modifier = Modifier
                    .widthIn(max = SELFIE_FRAME_MAX_WIDTH)
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(CircleShape)
                    .background(FlowColors.current.surface3),
                contentAlignment = Alignment.Center,
            ) {
                // A captured photo wins over the preview. The preview shows only with permission
                // and no error, and every other case, including an error, shows the starting text.
                when {
                    captured != null -> Image(
                        bitmap = captured!!.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                    // A preview failure sets hasCameraError. This removes the preview and switches
                    // the actions to the retry branch.
                    hasCameraPermission && !hasCameraError -> CameraPreview(
                        cameraManager,
                        Modifier.fillMaxSize(),
                        { hasCameraError = true },
                    )
                    else -> Text(
                        text = stringResource(R.string.id_methods_selfie_starting),
                        color = ThemeManager.surface1,
                        style = FlowType.small,
                    )
                }
            }
        },
        actions = {
            when {
                // Errors are checked first, so a failed capture or denial always shows retry
                // buttons even if other flags are set.
                hasCameraError -> {
                    // needsSettings is true only after a denial where the system will no longer
                    // prompt.
                    val buttonLabel = if (needsSettings) {
                        R.string.open_settings
                    } else {
                        R.string.id_methods_selfie_try_again
                    }
                    PrimaryButton(
                        text = stringResource(buttonLabel),
                        onClick = retry,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    // If the host offers no alternative method, the error state falls back to the
                    // plain back action.
                    if (onUseAnotherMethod != null) {
                        SecondaryButton(
                            text = stringResource(R.string.id_methods_use_another_method),
                            modifier = Modifier.fillMaxWidth(),
                            onClick = onUseAnotherMethod,
                        )
                    } else {
                        SecondaryButton(
                            text = stringResource(R.string.id_methods_selfie_back),
                            modifier = Modifier.fillMaxWidth(),
                            onClick = onBack,
                        )
                    }
                }
                // The bitmap is encoded only at click time, so retaking does no encoding work.
                isCaptured -> {
                    PrimaryButton(
                        text = stringResource(R.string.id_methods_selfie_use),
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !isSubmitting,
                        loading = isSubmitting,
                        onClick = {
                            captured?.let { bitmap -> onConfirm(SelfieEncoder.encode(bitmap)) }
                        },
                    )
                    SecondaryButton(
                        text = stringResource(R.string.id_methods_selfie_retake),
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !isSubmitting,
                        onClick = retake,
                    )
                }
                else -> {
                    // The button is disabled until permission is held. The second callback
                    // argument is ignored.
                    PrimaryButton(
                        text = stringResource(R.string.id_methods_selfie_capture),
                        modifier = Modifier.fillMaxWidth(),
                        enabled = hasCameraPermission,
                        onClick = {
                            cameraManager.capturePhoto { bitmap, _ ->
                                if (bitmap == null) {
                                    // A null bitmap means the capture failed, which sends the
                                    // screen to the error state with a retry button.
                                    hasCameraError = true
                                } else {
                                    // Storing the bitmap switches the frame to the still image and
                                    // the buttons to use/retake.
                                    captured = bitmap
                                }
                            }
                        },
                    )
                    SecondaryButton(
                        text = stringResource(R.string.id_methods_selfie_back),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onBack,
                    )
                }
            }
        },
    )
}

/**
 * This checks only the current grant state and never triggers a request.
 */
internal fun Context.hasCameraPermission(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

/**
 * The circular frame grows with the available width up to this cap and stays square through
 * aspectRatio(1f).
 */
private val SELFIE_FRAME_MAX_WIDTH = 280.dp
