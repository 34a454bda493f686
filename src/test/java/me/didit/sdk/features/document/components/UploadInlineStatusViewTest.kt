/*
 * Renders the inline upload status with two states and checks which of their texts appear.
 */
package me.didit.sdk.features.document.components

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import me.didit.sdk.features.document.upload.UploadStatusState
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The inline upload status under the upload card: an error shows its message, an idle upload nothing. */
@RunWith(RobolectricTestRunner::class)
class UploadInlineStatusViewTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun anErrorShowsItsMessageAndIdleShowsNothing() {
        rule.setContent {
            // An error shows its own message rather than the second argument.
            UploadInlineStatusView(UploadStatusState.Error("The photo is too blurry"), "Reading your document")
            // Idle renders nothing, so even its given text is absent from the tree.
            UploadInlineStatusView(UploadStatusState.Idle, "Still reading")
        }
        rule.onNodeWithText("The photo is too blurry").assertExists()
        // Both views share one composition, so this also shows that the idle view adds no node
        // beside the error.
        rule.onNodeWithText("Still reading").assertDoesNotExist()
    }
}
