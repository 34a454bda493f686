package me.didit.sdk.features.document.camera

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The zoom pill's choice of the active level. (Rendering the pill and tapping a level passes when run alone, but
 * hangs Compose, not idle, in the full run, so it is not kept.)
 */
class CameraZoomControlTest {
    @Test
    fun theActiveLevelIsItsPlaceInTheListAndNothingToPickGivesNone() {
        assertEquals(1, CameraZoomControlKt.selectableActiveZoomIndex(listOf(0.5, 1.0, 2.0), 1.0))
        assertEquals(-1, CameraZoomControlKt.selectableActiveZoomIndex(listOf(0.5, 1.0), 1.5))
        assertEquals(-1, CameraZoomControlKt.selectableActiveZoomIndex(listOf(1.0), 1.0))
        assertEquals(-1, CameraZoomControlKt.selectableActiveZoomIndex(listOf(0.5, 1.0), null))
    }
}
