/*
 * Renders the intro for the face step: a mode chosen by the coordinator sets the title, how-to
 * loop, optional colour chips, tips and button label. Tapping the button calls onContinue, or for
 * active liveness checks camera presence and permission before asking the coordinator to start. A
 * missing camera or a denied permission swaps in a camera problem screen. isLoading is set on tap
 * and cleared by three coordinator flows: an error toast, liveness no longer in progress, or the
 * web view becoming ready. FittedLoopColumn measures every other slot first and gives the loop the
 * remaining height, clamped by fittedLoopHeight.
 */
@file:JvmName("FaceIntroScreenKt")
@file:JvmMultifileClass

package me.didit.sdk.features.face.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import kotlinx.coroutines.delay
import me.didit.sdk.R
import me.didit.sdk.core.network.EventService
import me.didit.sdk.core.utils.openSystemSettings
import me.didit.sdk.features.document.camera.CameraManager
import me.didit.sdk.features.face.FaceCoordinator
import me.didit.sdk.models.SessionEventStep
import me.didit.sdk.models.session.LivenessMethod
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.ui.components.CameraCard
import me.didit.sdk.ui.components.DiditFlowRow
import me.didit.sdk.ui.components.HowTo
import me.didit.sdk.ui.components.HowToLoop
import me.didit.sdk.ui.components.NoCameraState
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.flow.rememberRetained
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypographyStyles as DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/** Lower clamp for the fitted intro loop height. */
val MIN_LOOP_HEIGHT = 160.dp

/** Gap between the loop and the content shown directly under it. */
private val UNDER_LOOP_SPACING = 12.dp

/** Colours cycled by the flashing liveness check, with their labels. */
private val FLASH_COLOURS = listOf(
    Color(0xFFFF4D4D) to R.string.face_intro_flash_colour_red,
    Color(0xFF2567FF) to R.string.face_intro_flash_colour_blue,
    Color(0xFF33C46B) to R.string.face_intro_flash_colour_green,
    Color.White to R.string.face_intro_flash_colour_white,
)

/**
 * Face recognition / liveness intro. Shows a camera problem screen instead when
 * no camera is available or the camera permission was denied.
 */
@Composable
fun FaceIntroScreen(
    coordinator: FaceCoordinator,
    stepIndex: Int,
    totalSteps: Int,
    onBack: (() -> Unit)? = null,
    onContinue: () -> Unit,
) {
    val context = LocalContext.current
    // Each new non-null value restarts the toast effect below; clearing it back to null ends the
    // cycle.
    val errorToastMessage by coordinator.errorToastMessage.collectAsState()

    // Kept as a State object, not only a delegate, so the permission callback can reset loading
    // from outside this scope.
    val isLoadingState = remember { mutableStateOf(false) }
    var isLoading by isLoadingState
    // Keyed on the coordinator, so the mode is read once per coordinator instance and not on every
    // recomposition.
    val mode = remember(coordinator) { coordinator.introMode() }
    // Saveable, so a denial still shows the access screen after a configuration change; also
    // handed to the permission callback.
    val cameraDeniedState = rememberSaveable { mutableStateOf(false) }
    var cameraDenied by cameraDeniedState
    // Assigning noCamera replaces the held NoCameraState, while setting isShown or calling retry
    // works on the current instance.
    var noCamera by rememberRetained { mutableStateOf(NoCameraState(false)) }.value
    // Only the flashing check gets the start label; every other mode uses the continue label.
    val primaryTitle = stringResource(
        if (mode == SelfieIntroMode.FLASHING) R.string.face_intro_start
        else R.string.face_intro_continue,
    )

    // The grant or denial is handled by onCameraPermissionResult, which receives the two state
    // holders so it can update denial and loading.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted -> onCameraPermissionResult(coordinator, cameraDeniedState, isLoadingState, granted) }

    var showErrorToast by remember { mutableStateOf(false) }
    var toastText by remember { mutableStateOf("") }

    // Camera presence is checked before permission so a device without a camera never sees a
    // permission prompt. If permission is already granted the denial flag is cleared and the
    // coordinator starts at once; otherwise the request result arrives through
    // permissionLauncher's callback.
    fun startActiveLiveness() {
        if (CameraManager.isCameraUnavailable(context)) {
            isLoading = false
            // Loading is dropped here because the no-camera screen replaces the button that set
            // it.
            noCamera.isShown = true
            return
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraDenied = false
            coordinator.startActiveLiveness()
            return
        }
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    // Error toast from the engine bridge; known error codes are localised.
    LaunchedEffect(errorToastMessage) {
        // A null message means no error, so the effect does nothing.
        val message = errorToastMessage ?: return@LaunchedEffect
        // Known error codes map to localised strings; any other message is shown verbatim.
        toastText = when (message) {
            "face_verification_cancelled" -> context.getString(R.string.face_verification_cancelled)
            "face_liveness_timeout" -> context.getString(R.string.face_liveness_timeout)
            "face_upload_error" -> context.getString(R.string.face_upload_error)
            else -> message
        }
        isLoading = false
        // The text appears after 100 ms and stays for 2800 ms, so one error occupies about 2.9 s
        // before the coordinator is cleared.
        delay(100)
        showErrorToast = true
        delay(2800)
        showErrorToast = false
        // Cleared once hidden: clearing changes this effect's key, which cancels it.
        coordinator.clearErrorToast()
    }

    // When both flags are set, the no-camera card wins over the access-needed card.
    if (noCamera.isShown || cameraDenied) {
        // Arguments in order: card kind, the 1-based step number, total steps, retry action, open
        // settings, dismiss, and whether a retry has already been made.
        SelfieCameraProblemScreen(
            if (noCamera.isShown) CameraCard.NO_CAMERA else CameraCard.ACCESS_NEEDED,
            stepIndex + 1,
            totalSteps,
            {
                // With the access card the retry re-asks for permission; with the no-camera card a
                // new start is attempted only when noCamera.retry(context) returns true.
                if (!noCamera.isShown) {
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                } else if (noCamera.retry(context)) {
                    isLoading = true
                    startActiveLiveness()
                }
            },
            { context.openSystemSettings() },
            {
                // Dismissing resets both flags so the next composition shows the intro again.
                noCamera = NoCameraState(false)
                cameraDenied = false
            },
            noCamera.retries > 0,
        )
        // Returning here also skips the two flow collectors and effects at the end of this
        // function, so they leave composition while the problem screen shows.
        return
    }

    ScreenContainer {
        // Back is ignored while loading; with a null onBack the handler is disabled and back
        // passes to the next handler.
        BackHandler(enabled = onBack != null && !isLoading) { onBack?.invoke() }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = DiditDimensions.spacingLG),
        ) {
            // No height is reserved here; the loop's cap is the mode's board height, so the
            // flashing mode uses the selfie height.
            FittedLoopColumn(
                reservedHeightPx = 0,
                maxLoopHeight = getBoardLoopHeight(mode).dp,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                title = { TitleSection(mode, true) },
                loop = {
                    when (mode) {
                        SelfieIntroMode.FLASHING -> FlashIntroLoop()
                        SelfieIntroMode.SELFIE -> SelfieLoopBox(SelfieLoop.SELFIE)
                        SelfieIntroMode.AGE -> SelfieLoopBox(SelfieLoop.AGE)
                        SelfieIntroMode.MATCH -> SelfieLoopBox(SelfieLoop.MATCH)
                    }
                },
                underLoop = if (mode == SelfieIntroMode.FLASHING) {
                    { FlashColourChips() }
                } else {
                    // A null slot also drops the 12 dp gap under the loop in FittedLoopColumn.
                    null
                },
                tips = { TipsSection(mode) },
            )

            // The toast takes its own row under the weighted column, so showing it shrinks that
            // column and the loop refits to the smaller height.
            if (showErrorToast) {
                Text(
                    text = toastText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    color = ThemeManager.primary,
                    style = DiditTypography.caption,
                )
            }

            // Disabled while loading so repeated taps cannot start liveness twice.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 56.dp)
                    .clickable(enabled = !isLoading) {
                        // Active liveness goes through the camera checks; every other flow simply
                        // continues.
                        if (coordinator.isActiveLiveness()) {
                            isLoading = true
                            startActiveLiveness()
                        } else {
                            onContinue()
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = primaryTitle,
                    color = ThemeManager.primary,
                    style = DiditTypography.body,
                )
            }
        }
    }

    // The effect is keyed on the collected value but reads the flow's current value, and clears
    // loading once liveness stops running.
    val activeLivenessInProgress by coordinator.isActiveLivenessInProgress.collectAsState()
    LaunchedEffect(activeLivenessInProgress) {
        if (!coordinator.isActiveLivenessInProgress.value) {
            isLoading = false
        }
    }

    // Loading also ends when the web view reports ready, whatever path set it.
    val webViewReady by coordinator.isWebViewReady.collectAsState()
    LaunchedEffect(webViewReady) {
        if (coordinator.isWebViewReady.value) {
            isLoading = false
        }
    }
}

/**
 * Column of title, loop, optional under-loop content and tips, where the loop's
 * height is fitted to the space left over by the other slots.
 */
@Composable
fun FittedLoopColumn(
    reservedHeightPx: Int,
    maxLoopHeight: Dp,
    modifier: Modifier,
    title: @Composable () -> Unit,
    loop: @Composable () -> Unit,
    underLoop: (@Composable () -> Unit)?,
    tips: @Composable () -> Unit,
) {
    // Used twice: between title and loop, and between the under-loop slot and tips.
    val spacing = DiditDimensions.spacingLG
    // A null under-loop slot becomes an empty composable so slot indexes stay fixed: 0 title, 1
    // loop, 2 under-loop, 3 tips.
    val contents = listOf(title, loop, underLoop ?: {}, tips)
    // Rebuilt only when the under-loop presence, reserved height or loop cap changes, since those
    // alter the arithmetic.
    val measurePolicy = remember(underLoop, reservedHeightPx, maxLoopHeight) {
        MultiContentMeasurePolicy { measurables, constraints ->
            val childConstraints = constraints.copy(minHeight = 0)
            // Slots other than the loop are measured first with minHeight 0, so each takes its
            // natural height before the loop is sized.
            val titlePlaceables = measurables[0].map { it.measure(childConstraints) }
            val underLoopPlaceables = measurables[2].map { it.measure(childConstraints) }
            val tipsPlaceables = measurables[3].map { it.measure(childConstraints) }

            val spacingPx = spacing.roundToPx()
            // The gap is counted only when under-loop content exists, matching the placement
            // below.
            val underLoopGapPx = if (underLoop != null) UNDER_LOOP_SPACING.roundToPx() else 0
            // Example at density 1: title 200, chips 40, tips 150, spacing 24 twice and gap 12
            // give 450 px used; with 800 px available the loop gets 350, then is capped at
            // maxLoopHeight.
            val usedPx = titlePlaceables.sumOf { it.height } +
                underLoopPlaceables.sumOf { it.height } +
                tipsPlaceables.sumOf { it.height } +
                spacingPx * 2 + underLoopGapPx + reservedHeightPx

            // Converted to dp because fittedLoopHeight clamps in Dp. If only 550 px is available,
            // 550 - 450 = 100 is raised to the 160 dp minimum and content overflows.
            val loopHeightPx = fittedLoopHeight(
                maxLoopHeight,
                constraints.maxHeight.toDp(),
                usedPx.toDp(),
            ).roundToPx()
            // The loop is measured at exactly the fitted height; its width limits are those of the
            // other slots.
            val loopPlaceables = measurables[1].map {
                it.measure(childConstraints.copy(minHeight = loopHeightPx, maxHeight = loopHeightPx))
            }

            // Reserved space is not laid out by this column, so it is subtracted back out; the sum
            // is clamped into the incoming constraints, so an overflowing minimum loop cannot
            // exceed maxHeight.
            val totalHeight = (usedPx - reservedHeightPx + loopHeightPx)
                .coerceIn(constraints.minHeight, constraints.maxHeight)
            // Width is always the full incoming maxWidth, whatever the children measured.
            layout(constraints.maxWidth, totalHeight) {
                // Slots stack top to bottom with the same gaps counted in usedPx, so the placed
                // height matches the computed total unless it was clamped.
                var y = 0
                titlePlaceables.forEach {
                    it.placeRelative(0, y)
                    y += it.height
                }
                y += spacingPx
                loopPlaceables.forEach {
                    it.placeRelative(0, y)
                    y += it.height
                }
                y += underLoopGapPx
                underLoopPlaceables.forEach {
                    it.placeRelative(0, y)
                    y += it.height
                }
                y += spacingPx
                tipsPlaceables.forEach {
                    it.placeRelative(0, y)
                    y += it.height
                }
            }
        }
    }
    Layout(contents = contents, modifier = modifier, measurePolicy = measurePolicy)
}

/** Chips naming the colours the flashing check cycles through. */
@Composable
fun FlashColourChips() {
    // One pill per FLASH_COLOURS entry, in list order, each holding a 10 dp swatch and its
    // localised colour name.
    DiditFlowRow(Modifier.fillMaxWidth(), 8.dp, 8.dp, true) {
        FLASH_COLOURS.forEach { (colour, label) ->
            Row(
                modifier = Modifier
                    .background(ThemeManager.surface2, RoundedCornerShape(50))
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    Modifier
                        .size(10.dp)
                        .background(colour, CircleShape),
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = stringResource(label),
                    color = ThemeManager.primary,
                    style = DiditTypography.smallCaption,
                )
            }
        }
    }
}

/**
 * Plays the flashing-liveness how-to clip with a localised label; autoplay is on unless the caller
 * turns it off.
 */
@Composable
fun FlashIntroLoop(autoplay: Boolean = true) {
    HowToLoop(
        HowTo.LIVENESS_FLASH,
        stringResource(R.string.face_intro_flash_video_label),
        autoplay = autoplay,
    )
}

/**
 * Icon tile beside a title and an optional body; descendant semantics are merged so assistive
 * tools read the row as one item, and the icon has no description of its own.
 */
@Composable
private fun TipRow(icon: Int, title: String, body: String? = null) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .padding(vertical = 10.dp)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(ThemeManager.surface2, RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = ThemeManager.primary,
            )
        }
        Column(verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingXXS)) {
            Text(
                text = title,
                color = ThemeManager.primary,
                style = DiditTypography.caption,
            )
            if (body != null) {
                Text(
                    text = body,
                    color = ThemeManager.secondary,
                    style = DiditTypography.smallCaption.copy(fontWeight = FontWeight.Normal),
                )
            }
        }
    }
}

/**
 * Selfie and age show the same light and face tips with bodies, flashing shows two title-only
 * tips, and match shows an empty column.
 */
@Composable
internal fun TipsSection(mode: SelfieIntroMode) {
    Column {
        when (mode) {
            SelfieIntroMode.SELFIE, SelfieIntroMode.AGE -> {
                TipRow(
                    R.drawable.ic_sun_max,
                    stringResource(R.string.face_intro_tip_light_title),
                    stringResource(R.string.face_intro_tip_light_body),
                )
                TipRow(
                    R.drawable.ic_bank_eye_slash,
                    stringResource(R.string.face_intro_tip_face_title),
                    stringResource(R.string.face_intro_tip_face_body),
                )
            }
            SelfieIntroMode.FLASHING -> {
                TipRow(R.drawable.ic_sun_max, stringResource(R.string.face_intro_flash_tip_brightness))
                TipRow(R.drawable.ic_feature_phone, stringResource(R.string.face_intro_flash_tip_hold))
            }
            SelfieIntroMode.MATCH -> {}
        }
    }
}

/**
 * showDescription only affects SELFIE; the other modes always show their lede.
 */
@Composable
internal fun TitleSection(mode: SelfieIntroMode, showDescription: Boolean) {
    val title = when (mode) {
        SelfieIntroMode.SELFIE -> stringResource(R.string.face_intro_title)
        SelfieIntroMode.FLASHING -> stringResource(R.string.face_intro_flash_title)
        SelfieIntroMode.AGE -> stringResource(R.string.face_intro_age_title)
        SelfieIntroMode.MATCH -> stringResource(R.string.face_intro_match_title)
    }
    val lede = when (mode) {
        SelfieIntroMode.SELFIE -> {
            val description = stringResource(R.string.face_intro_description)
            if (showDescription) description else null
        }
        SelfieIntroMode.FLASHING -> stringResource(R.string.face_intro_flash_lede)
        SelfieIntroMode.AGE -> stringResource(R.string.face_intro_age_lede)
        // Name the host app when one is configured, otherwise fall back to a generic lede.
        SelfieIntroMode.MATCH -> introAppName()?.let { stringResource(R.string.face_intro_match_lede, it) }
            ?: stringResource(R.string.face_intro_match_lede_generic)
    }

    Column(verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingSM)) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = ThemeManager.primary,
            style = DiditTypography.title,
        )
        // The lede is null only for SELFIE with showDescription false, in which case the title
        // stands alone.
        if (lede != null) {
            Text(
                text = lede,
                modifier = Modifier.fillMaxWidth(),
                color = ThemeManager.secondary,
                style = DiditTypography.body,
            )
        }
    }
}

/** Loop height that fits the available space, clamped to [MIN_LOOP_HEIGHT, maxHeight]. */
fun fittedLoopHeight(maxHeight: Dp, availableHeight: Dp, usedHeight: Dp): Dp =
    (availableHeight - usedHeight).coerceIn(MIN_LOOP_HEIGHT, maxHeight)

/**
 * Returns a dp count as Float, which the caller wraps with .dp; the flashing mode shares the
 * selfie board height.
 */
fun getBoardLoopHeight(mode: SelfieIntroMode): Float =
    when (mode) {
        SelfieIntroMode.SELFIE, SelfieIntroMode.FLASHING -> SelfieLoop.SELFIE.boxHeightDp
        SelfieIntroMode.AGE -> SelfieLoop.AGE.boxHeightDp
        SelfieIntroMode.MATCH -> SelfieLoop.MATCH.boxHeightDp
    }

/**
 * Returns null when no app name is set or it is blank, such as only spaces, so callers can fall
 * back to generic text.
 */
internal fun introAppName(): String? {
    val appName = ThemeManager.appName
    return if (appName != null && !appName.isBlank()) appName else null
}

/**
 * Checks run in precedence order: a FACE_MATCH step wins over any method, then the flashing method
 * beats age estimation, so AGE_ESTIMATION with FLASHING yields FLASHING. Anything else, including
 * two nulls, yields SELFIE.
 */
fun selfieIntroMode(step: SessionCurrentStep?, method: LivenessMethod?): SelfieIntroMode {
    if (step == SessionCurrentStep.FACE_MATCH) return SelfieIntroMode.MATCH
    if (method == LivenessMethod.FLASHING) return SelfieIntroMode.FLASHING
    if (step == SessionCurrentStep.AGE_ESTIMATION) return SelfieIntroMode.AGE
    return SelfieIntroMode.SELFIE
}
