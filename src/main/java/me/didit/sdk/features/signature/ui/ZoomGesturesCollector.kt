/*
 * Turns multi-touch movement into incremental zoom factors, each passed to onZoom with the current
 * centroid, handling one gesture at a time.
 */
package me.didit.sdk.features.signature.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

// Detects pinch-to-zoom in PointerEventPass.Initial. While more than one pointer
// is pressed, every change is consumed so the pinch doesn't reach other handlers.
internal suspend fun PointerInputScope.zoomGesturesCollector(
    onZoom: (scale: Float, centroid: Offset) -> Unit,
) {
    awaitEachGesture {
        // requireUnconsumed = false lets the gesture start even if another handler already
        // consumed the down.
        awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Initial)
            // Single-pointer events are left unconsumed, so one-finger input still reaches other
            // handlers.
            if (event.changes.count { it.pressed } > 1) {
                // fist is the current pointer spread and last the previous one; spreading from 100
                // to 120 px gives a scale of 1.2.
                val fist = event.calculateCentroidSize(useCurrent = true)
                val last = event.calculateCentroidSize(useCurrent = false)
                // A zero spread would divide by zero, so it counts as no zoom.
                val scale = if (fist == 0f || last == 0f) 1f else fist / last
                if (scale != 1f) {
                    val centroid = event.calculateCentroid(useCurrent = true)
                    onZoom(scale, centroid)
                }
                event.changes.forEach { it.consume() }
            }
            // The loop ends once no pointer is pressed; awaitEachGesture then waits for the next
            // first down.
            if (event.changes.isEmpty() || event.changes.all { !it.pressed }) {
                break
            }
        }
    }
}
