/*
 * Calls VerticalProgressBarKt.railColors_qwTeutE with colours packed into raw Long values, then
 * compares the track and fill-end colours it returns.
 */
package me.didit.sdk.ui.components

import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test

class RailColorsTest {
    /**
     * Color.value is a ULong; toLong passes the same bits as the Long the call takes.
     */
    private fun packed(color: Color) = color.value.toLong()

    @Test
    fun plainRailTintsTheSurfaceAndButton() {
        val colors = VerticalProgressBarKt.railColors_qwTeutE(packed(Color.Blue), packed(Color.Red), packed(Color.White), false)
        assertEquals(Color.Blue.copy(alpha = 0.1f), colors.track)
        assertEquals(Color.Red.copy(alpha = 0.3f), colors.fillEnd)
    }

    @Test
    fun brandedDarkRailMixesFromTheBackgroundTowardTheButton() {
        // Track: 20% of the way from black to white; fill end: 30% on from there.
        val colors = VerticalProgressBarKt.railColors_qwTeutE(packed(Color.Blue), packed(Color.White), packed(Color.Black), true)
        // Worked: 20% of 255 is 51, the track. The fill end adds 30% of what is left, (255 − 51) ×
        // 0.3 = 61.2, to 51, giving about 112.
        assertEquals(Color(51, 51, 51), colors.track)
        assertEquals(Color(112, 112, 112), colors.fillEnd)
    }
}
