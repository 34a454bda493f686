/*
 * Checks ThemeManager's shared theme state. White-label config makes it branded, sets radii and
 * brand colours, and builds a contrast palette that replaces an unreadable button label. Branding
 * holds over the device mode until reset. Because the state is global, @After restores the stock
 * theme.
 */
package me.didit.sdk.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import me.didit.sdk.models.session.WhiteLabelConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeManagerTest {
    @After
    fun resetTheme() {
        // Device following is turned off before reset, since reset picks the stock palette for the
        // device mode it last saw.
        ThemeManager.followDevice(false)
        ThemeManager.reset()
    }

    @Test
    fun whiteLabelAppliesBrandColoursRadiiAndAReadableButton() {
        ThemeManager.applyWhiteLabel(
            WhiteLabelConfig.default().copy(colorButton1 = "#ffff66", colorButtonText1 = "#ffffff", borderRadiusButtons = 4)
        )
        assertTrue(ThemeManager.isBranded)
        assertEquals(4.dp, ThemeManager.radiusButton)
        // White on pale yellow fails the 4.5 contrast bar, so a passing pair replaces it: here a
        // dark stock label keeps the brand fill.
        val button = ThemeManager.contrast!!.button
        assertTrue(button.ratio >= 4.5)
        // The brand fill stays as given, ARGB with full alpha; only the label colour is replaced.
        assertEquals(Color(0xFFFFFF66), ThemeManager.button1)
        assertNotEquals(Color.White, ThemeManager.buttonText1)
    }

    @Test
    fun malformedColoursGiveNoContrastPalette() {
        // A three-digit hex code, a colour name and a null each make of return null rather than a
        // partial palette.
        assertNull(FlowContrast.of("#fff", "blue", "#000", "#eee"))
        assertNull(FlowContrast.of(null, "#2667ff", "#fff", "#eee"))
    }

    @Test
    fun brandingWinsOverTheDeviceModeUntilReset() {
        ThemeManager.applyWhiteLabel(WhiteLabelConfig.default())
        val branded = ThemeManager.palette
        ThemeManager.followDevice(true)
        // While branded, switching to device mode leaves the palette unchanged.
        assertEquals(branded, ThemeManager.palette)
        // Reset returns to Didit's palette for the device mode seen meanwhile.
        ThemeManager.reset()
        assertFalse(ThemeManager.isBranded)
        assertEquals(Palette.DiditDark, ThemeManager.palette)
        assertNull(ThemeManager.contrast)
    }
}
