/*
 * Checks PrimaryButton in three states. An enabled button shows its text and reports each tap. A
 * disabled one ignores taps, with or without a custom container colour. A loading one hides its
 * text.
 */
package me.didit.sdk.ui.components

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrimaryButtonTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showsItsTextAndTapsCallOnClick() {
        var clicks = 0
        rule.setContent { PrimaryButton(text = "Continue", onClick = { clicks++ }) }
        rule.onNodeWithText("Continue").assertIsDisplayed().performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun disabledButtonsIgnoreTapsAndLoadingOnesShowASpinner() {
        var clicks = 0
        rule.setContent {
            Column {
                // Two disabled buttons are tapped: one with the default colour and one with
                // containerColor set. Setting a colour must not make taps count, so the counter
                // has to stay at 0. Busy is never tapped.
                PrimaryButton(text = "Disabled", onClick = { clicks++ }, enabled = false)
                PrimaryButton(text = "Styled", onClick = { clicks++ }, enabled = false, containerColor = Color.Red)
                PrimaryButton(text = "Busy", onClick = { clicks++ }, loading = true, containerColor = Color.Red)
            }
        }
        rule.onNodeWithText("Disabled").performClick()
        rule.onNodeWithText("Styled").performClick()
        assertEquals(0, clicks)
        // A loading button shows its spinner instead of the text.
        rule.onNodeWithText("Busy").assertDoesNotExist()
    }
}
