/*
 * Runs the phone verification screen against a local ServerSession for workflow "wf-phone". A
 * too-short number shows the field error, and a valid number sends a code. A deliberately wrong
 * code then shows the tries-left message and empties the code field. Entering the code the server
 * really sent approves the PHONE step. The test polls PhoneCoordinator state to know when each
 * stage has finished, and it reads both the sent code and the step status from the server.
 */
package me.didit.sdk.features.phone.ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.AnnotatedString
import me.didit.sdk.features.ServerSession
import me.didit.sdk.features.phone.PhoneCoordinator
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.ui.components.OTP_CODE_FIELD_TAG
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The phone step's screen against the local verification server: what its refusals show. */
@RunWith(RobolectricTestRunner::class)
class PhoneVerificationViewTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    /**
     * One server session per test instance; tearDown closes it.
     */
    private val run = ServerSession("wf-phone")

    @After
    fun tearDown() {
        run.close()
    }

    @Test
    fun aWrongCodeShowsItsMessageAndClearsSoTheRightCodePasses() {
        val phone = PhoneCoordinator()
        val answers = mutableListOf<NextStepResponse>()
        // Any response means the step has finished, and the final wait depends on that.
        phone.setOnResponse { answers.add(it) }
        phone.start()
        phone.selectCountry("ES")
        rule.setContent { PhoneVerificationView(phone, 1, 0, onComplete = {}) }
        rule.onNodeWithContentDescription("Phone number").performTextReplacement("6123")
        rule.onNodeWithText("Send code").performClick()
        // Four digits are refused locally, so the field error appears and no code is requested.
        rule.onNodeWithTag("contact_field_error").assertIsDisplayed()

        rule.onNodeWithContentDescription("Phone number").performTextReplacement("612345678")
        rule.onNodeWithText("Send code").performClick()
        // Waits until the code input is visible and sending has finished, so the server holds a
        // sent code to read.
        ServerSession.waitFor { phone.showOTPInput.value && !phone.isSendingCode.value }
        val sent = run.server.sentCode(run.token, "PHONE")
        // Chooses a code that can never equal the sent one: "111111" when the sent code is
        // "000000", otherwise "000000".
        rule.onNodeWithTag(OTP_CODE_FIELD_TAG).performTextReplacement(if (sent == "000000") "111111" else "000000")
        // waitForIdle inside the poll lets the UI pass the typed code to the coordinator between
        // checks.
        ServerSession.waitFor { rule.waitForIdle(); phone.showWrongCode.value }
        rule.onNodeWithText("Wrong code. 2 tries left").assertIsDisplayed()
        // The field is emptied after a refused code, so the next entry starts from nothing.
        rule.onNodeWithTag(OTP_CODE_FIELD_TAG).assert(SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString("")))

        rule.onNodeWithTag(OTP_CODE_FIELD_TAG).performTextReplacement(sent)
        ServerSession.waitFor { rule.waitForIdle(); answers.isNotEmpty() }
        // The server-side status confirms that the real code was accepted, not just that a
        // response arrived.
        assertEquals("Approved", run.session.stepStatus["PHONE"])
        // Releases the coordinator's resources before the server session closes in tearDown.
        phone.cleanup()
    }
}
