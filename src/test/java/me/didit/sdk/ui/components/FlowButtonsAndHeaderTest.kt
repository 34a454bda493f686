package me.didit.sdk.ui.components

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        rule.setContent { FeatureStepsHeader(currentStep = 2, totalSteps = 5, onBack = { backs++ }, onClose = { closes++ }) }
        rule.onNodeWithContentDescription("Back").performClick()
        rule.onNodeWithContentDescription("Close").performClick()
        assertEquals(1, backs)
        assertEquals(1, closes)
    }

    @Test
    fun stepsHeaderWithoutCloseHasNoCloseButton() {
        rule.setContent { FeatureStepsHeader(currentStep = 1, totalSteps = 3, onBack = {}) }
        rule.onNodeWithContentDescription("Close").assertDoesNotExist()
    }
}
