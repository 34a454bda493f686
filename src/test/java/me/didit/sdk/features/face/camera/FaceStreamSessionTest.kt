/*
 * Checks three pieces of arithmetic used by the face camera session. The first maps a camera frame
 * size to the size handed on after rotation. The second orders the image-capture sizes around an
 * aligned still. The third requests a still size from the viewport aspect and picks it from the
 * JPEG sizes. Every call goes straight to `FaceStreamSession` or `StillSize`, with no camera open.
 */
package me.didit.sdk.features.face.camera

import android.util.Size
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The still-size rules of the face camera session. */
@RunWith(RobolectricTestRunner::class)
class FaceStreamSessionTest {
    @Test
    fun deliveredSizeTurnsSidewaysOnAQuarterTurnOnly() {
        // At 0 degrees 1920x1080 is expected halved to 960x540, and at 90 the halves swap to
        // 540x960. The 640x480 frame at 180 is expected back unchanged.
        assertEquals(PixelSize(960, 540), FaceStreamSession.deliveredSize(PixelSize(1920, 1080), 0))
        assertEquals(PixelSize(540, 960), FaceStreamSession.deliveredSize(PixelSize(1920, 1080), 90))
        assertEquals(PixelSize(640, 480), FaceStreamSession.deliveredSize(PixelSize(640, 480), 180))
    }

    @Test
    fun stillSizesNearestTheAlignedStillComeFirst() {
        // Distances to 1920x1080 are 0 for itself, 640 + 360 = 1000 for 1280x720 and 2080 + 1920 =
        // 4000 for 4000x3000, which gives the expected order.
        val sizes = listOf(Size(4000, 3000), Size(1280, 720), Size(1920, 1080), Size(1280, 720))
        // Nearest by summed per-axis distance to 1920x1080; the duplicate 1280x720 collapses.
        assertEquals(
            listOf(Size(1920, 1080), Size(1280, 720), Size(4000, 3000)),
            FaceStreamSession.orderImageCaptureSizes(PixelSize(1920, 1080), sizes, 0),
        )
        // With no aligned still the camera's order stands.
        assertEquals(
            listOf(Size(4000, 3000), Size(1280, 720), Size(1920, 1080)),
            FaceStreamSession.orderImageCaptureSizes(null, sizes, 0),
        )
    }

    @Test
    fun theRequestedStillFollowsTheViewportAspectWithinTheCameraSizes() {
        val jpegSizes = listOf(PixelSize(640, 480), PixelSize(4000, 3000), PixelSize(1920, 1080))
        val capabilities = StillSize.capabilities(jpegSizes)!!
        // A portrait 3:4 viewport is bound by the largest height: 2250x3000.
        val requested = StillSize.request(3, 4, capabilities)
        assertEquals(PixelSize(2250, 3000), requested)
        // Of the listed JPEG sizes only 4000x3000 is at least 3000 tall, and it is the size
        // expected for the 2250x3000 request.
        assertEquals(PixelSize(4000, 3000), StillSize.select(jpegSizes, requested))
        // An empty size list yields no capabilities, and a zero aspect width yields no request
        // rather than a zero-sized one.
        assertNull(StillSize.capabilities(emptyList()))
        assertNull(StillSize.request(0, 4, capabilities))
    }
}
