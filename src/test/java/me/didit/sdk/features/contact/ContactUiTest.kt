/*
 * Renders ContactProblemScreen and ContactExhaustedScreen in a Compose test rule under
 * Robolectric, clicks their buttons and counts which callbacks run. It also reads the
 * PHONE_INCOMPLETE text inside the composition and compares it with the string resource filled
 * with the dial code behind a plus sign.
 */
package me.didit.sdk.features.contact

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import me.didit.sdk.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The contact kit through its Kotlin joins: problem and exhausted screens, field error texts. */
@RunWith(RobolectricTestRunner::class)
class ContactUiTest {
    /**
     * Launches a ComponentActivity; its getString gives the expected texts.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun problemScreenShowsTheAddressTriedAndRunsItsActions() {
        var primary = 0
        var change = 0
        rule.setContent {
            ContactProblemScreen(
                1, 3, onBack = null, onClose = null,
                iconRes = R.drawable.ic_tr_clock,
                tone = ContactProblemTone.WARNING,
                title = "Not sent",
                body = "We couldn't send it.",
                addressField = Pair("a@b.co", "Address tried"),
                ctaInline = { change++ },
                primaryLabel = "Try again",
                onPrimary = { primary++ },
            )
        }
        rule.onNodeWithText("Not sent").assertIsDisplayed()
        rule.onNodeWithText("a@b.co").assertIsDisplayed()
        // Clicking the primary button runs onPrimary only; the inline action stays at zero.
        rule.onNodeWithText("Try again").performClick()
        assertEquals(1, primary)
        assertEquals(0, change)
    }

    @Test
    fun exhaustedScreenContinuesAndFieldErrorsNameTheDialCode() {
        var continued = 0
        var incomplete = ""
        rule.setContent {
            // Read inside setContent, where the composition's resources are available; dial code
            // 44 is expected as +44 in the message.
            incomplete = ContactFieldError.PHONE_INCOMPLETE.text("44")
            ContactExhaustedScreen(2, 3, onClose = null, loading = false, onContinue = { continued++ })
        }
        // The continue button is found by its localized label.
        rule.onNodeWithText(rule.activity.getString(R.string.common_continue)).performClick()
        assertEquals(1, continued)
        assertEquals(rule.activity.getString(R.string.contact_phone_incomplete, "+44"), incomplete)
    }
}
