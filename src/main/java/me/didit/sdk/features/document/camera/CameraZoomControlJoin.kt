package me.didit.sdk.features.document.camera

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import unnamed.ActionsHolder
import unnamed.ComposerWrapper
import unnamed.ModifierWrapper

/**
 * CameraZoomControl for Kotlin callers: hands on to the compiled CameraZoomControlKt with every
 * argument given.
 */
@Composable
fun CameraZoomControl(
    zoomLevels: List<Double>,
    activeZoom: Double?,
    enabled: Boolean,
    visible: Boolean,
    onZoomSelected: (Double) -> Unit,
    modifier: Modifier = Modifier,
) {
    CameraZoomControlKt.CameraZoomControl(
        zoomLevels,
        activeZoom,
        enabled,
        visible,
        ActionsHolder { onZoomSelected(it as Double); unnamed.Unit.INSTANCE },
        ModifierWrapper.of(modifier),
        ComposerWrapper.of(currentComposer),
        0,
        0,
    )
}

/** ZoomSnapshotOverlay for Kotlin callers: the modifier left out sets its defaults bit. */
@Composable
fun ZoomSnapshotOverlay(snapshot: ZoomSnapshot?, modifier: Modifier? = null) {
    CameraZoomControlKt.ZoomSnapshotOverlay(
        snapshot,
        modifier?.let { ModifierWrapper.of(it) },
        ComposerWrapper.of(currentComposer),
        0,
        if (modifier == null) 2 else 0,
    )
}

/** The zoom pill's spacing from the controls around it. */
fun Modifier.cameraZoomPillSpacing(): Modifier = CameraZoomControlKt.cameraZoomPillSpacing(ModifierWrapper.of(this))
