/*
 * Checks the small flow controls. SecondaryButton and FeatureStepsHeader are found through their
 * text and content descriptions in the semantics tree, and their callbacks are counted.
 * ButtonSeparator is instead drawn into a real bitmap and sampled pixel by pixel.
 */
package me.didit.sdk.ui.components

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class FlowButtonsAndHeaderTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun secondaryButtonShowsItsTextAndCallsOnClick() {
        var clicks = 0
        rule.setContent { SecondaryButton(text = "Skip", onClick = { clicks++ }) }
        rule.onNodeWithText("Skip").assertIsDisplayed().performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun stepsHeaderBackAndCloseCallTheirActions() {
        var backs = 0
        var closes = 0
        // The step numbers are only passed through. The buttons are reached by their "Back" and
        // "Close" content descriptions, and each must fire its own callback exactly once.
        rule.setContent { FeatureStepsHeader(currentStep = 2, totalSteps = 5, onBack = { backs++ }, onClose = { closes++ }) }
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithContentDescription("Close").performClick()
        assertEquals(1, backs)
        assertEquals(1, closes)
    }

    @Test
    fun stepsHeaderWithoutCloseHasNoCloseButton() {
        // With onClose left out, no node may carry the "Close" description at all; a hidden node
        // would still fail this check.
        rule.setContent { FeatureStepsHeader(currentStep = 1, totalSteps = 3, onBack = {}) }
        rule.onNodeWithContentDescription("Close").assertDoesNotExist()
    }

    /**
     * NATIVE graphics mode makes Robolectric render real pixels, and the bitmap check below
     * depends on that.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSeparatorReachesBothEdgesOfItsParentsPadding() {
        rule.setContent {
            Box(Modifier.width(200.dp).background(Color.Black).padding(horizontal = 24.dp)) { ButtonSeparator(24.dp) }
        }
        rule.waitForIdle()
        // The first child of the content view is the view that hosts the composition. Drawing it
        // into an ARGB bitmap of the same size captures everything it shows.
        val screen = rule.activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // Sample positions are given in dp and turned into pixel columns on the top row using the
        // rule's density. The box is 200 dp wide with 24 dp of padding on each side, so x = 1 and
        // x = 198 lie inside the padding. Only a line wider than the padded content can cover the
        // black background there.
        val px = with(rule.density) { 1.dp.toPx() }
        // The line covers the black box from its left edge to its right one.
        for (x in listOf(1f, 100f, 198f)) {
            assertNotEquals("x=$x", android.graphics.Color.BLACK, bitmap.getPixel((x * px).toInt(), 0))
        }
    }
}
