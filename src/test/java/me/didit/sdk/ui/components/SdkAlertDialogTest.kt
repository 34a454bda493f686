/*
 * Renders SdkAlertDialog with Kotlin lambdas for its title, text and confirm slots. It checks that
 * each slot's content is shown and that a click on the confirm slot reaches that slot's own
 * handler.
 */
package me.didit.sdk.ui.components

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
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
class SdkAlertDialogTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun compiledDialogShowsTheKotlinSlotsAndTheirClicks() {
        var confirmed = 0
        rule.setContent {
            SdkAlertDialog(
                onDismiss = {},
                confirmButton = { Text("Confirm", Modifier.clickable { confirmed++ }) },
                title = { Text("Title") },
                text = { Text("Body") },
            )
        }
        rule.onNodeWithText("Title").assertIsDisplayed()
        rule.onNodeWithText("Body").assertIsDisplayed()
        // The click handler sits on the Text itself through clickable, so the count shows that
        // taps reach the slot content. onDismiss is a no-op and is never checked.
        rule.onNodeWithText("Confirm").performClick()
        assertEquals(1, confirmed)
    }
}
