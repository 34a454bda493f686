package me.didit.sdk.features.signature.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

// Double tap toggles between zooming in and zooming back out.
internal suspend fun PointerInputScope.zoomGesturesFlow(
    onZoom: (scale: Float, position: Offset) -> Unit,
    zoomed: () -> Boolean,
) {
    // zoomed() is read on each double tap; zooming out scales by one half, zooming in by 2.
    detectTapGestures(onDoubleTap = { offset ->
        if (zoomed()) onZoom(1f / 2f, offset)  // scale down
        else onZoom(2f, offset)  // scale up
    })
}
