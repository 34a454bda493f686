/*
 * Drives PhoneCoordinator and EmailCoordinator against a local server session for workflow
 * wf-contact, where the phone step leads to email and email leads to FINISHED, and checks how
 * ContactErrors maps API errors to ContactFailure values. The coordinators work asynchronously, so
 * each test waits on a coordinator flag or on the collected answers through ServerSession.waitFor
 * before asserting. Codes are read back from the server with sentCode, which lets a test enter a
 * wrong code and then the right one. Each coordinator is cleaned up at the end of its test, and
 * the session is closed in tearDown.
 */
package me.didit.sdk.features.contact

import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.network.ApiException
import me.didit.sdk.core.utils.PhoneValidator
import me.didit.sdk.features.email.EmailCoordinator
import me.didit.sdk.features.phone.PhoneCoordinator
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.features.ServerSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The phone and email steps against the local verification server, and their error rules. */
@RunWith(RobolectricTestRunner::class)
class ContactStepsTest {
    private val run = ServerSession("wf-contact")
    private val server get() = run.server
    private val token get() = run.token

    @After
    fun tearDown() {
        run.close()
    }

    @Test
    fun phoneCodeWrongThenRightMovesToEmail() {
        val phone = PhoneCoordinator()
        val answers = mutableListOf<NextStepResponse>()
        phone.setOnResponse { answers.add(it) }
        phone.start()
        phone.selectCountry("ES")
        phone.updatePhoneNumber("612 34 56 78")
        phone.sendCode()
        // Sending is asynchronous; the code input appears once the server has accepted the number.
        ServerSession.waitFor { phone.showOTPInput.value }
        assertEquals(6, phone.codeSize.value)

        val sent = server.sentCode(token, "PHONE")
        // Picks a code that surely differs from the one sent: 111111 if the server sent 000000,
        // otherwise 000000.
        phone.verifyCode(if (sent == "000000") "111111" else "000000")
        ServerSession.waitFor { phone.showWrongCode.value }
        // A wrong code produces no answer.
        assertTrue(answers.isEmpty())

        // Clears the wrong-code state before the second attempt.
        phone.dismissError()
        phone.verifyCode(sent)
        ServerSession.waitFor { answers.isNotEmpty() }
        // The right code approves PHONE and hands over EMAIL as the next step.
        assertEquals("EMAIL", answers.single().nextStep)
        assertEquals("Approved", server.session(token)!!.stepStatus["PHONE"])
        phone.cleanup()
    }

    @Test
    fun incompletePhoneNumberIsRefusedWithoutSending() {
        val phone = PhoneCoordinator()
        phone.start()
        phone.selectCountry("ES")
        // Four digits are too few for ES, so the number is refused locally and the server records
        // no sent code.
        phone.updatePhoneNumber("6123")
        phone.sendCode()
        assertEquals(ContactFailure.Field(ContactFieldError.PHONE_INCOMPLETE), phone.failure.value)
        assertNull(server.session(token)!!.sentCodes["PHONE"])
        // Editing the number clears the field error.
        phone.updatePhoneNumber("612345678")
        assertNull(phone.failure.value)
        phone.cleanup()
    }

    @Test
    fun phoneNumbersAreValidatedAndFormattedPerCountry() {
        assertTrue(PhoneValidator.validate("612 34 56 78", "34"))
        assertFalse(PhoneValidator.validate("6123", "34"))
        // Dial code 34; formatForAPI drops the dashes and prefixes a plus sign.
        assertEquals("+34612345678", PhoneValidator.formatForAPI("612-34-56-78", "34"))
        assertEquals("+34 612 34 56 78", PhoneValidator.formatForDisplay("612345678", "34", "ES"))
        // A shared dial code keeps the current country, else the detected one, else its main one.
        assertEquals("CA", PhoneValidator.prefilledCountry("1", "CA", "FR", null))
        assertEquals("US", PhoneValidator.prefilledCountry("1", null, null, null))
        // Here the lowercase allowed list ca is expected to override the current US.
        assertEquals("CA", PhoneValidator.prefilledCountry("1", "US", null, listOf("ca")))
    }

    @Test
    fun emailFormatIsCheckedThenItsCodeVerified() {
        // The phone step first, straight through the API, so email is the current step.
        runPhoneStep()
        val email = EmailCoordinator()
        val answers = mutableListOf<NextStepResponse>()
        email.onResponse = { answers.add(it) }
        email.start()
        // An address without a dot in its domain fails the format check; adding .com passes.
        email.updateEmail("someone@example")
        assertFalse(email.isValidEmail())
        email.updateEmail("someone@example.com")
        assertTrue(email.isValidEmail())
        email.sendCode()
        ServerSession.waitFor { email.showOTPInput.value }
        email.verifyCode(server.sentCode(token, "EMAIL"))
        ServerSession.waitFor { answers.isNotEmpty() }
        // After email the flow finishes and the whole session is Approved.
        assertEquals("FINISHED", answers.single().nextStep)
        assertEquals("Approved", server.session(token)!!.status)
        email.cleanup()
    }

    /**
     * Completes the phone step without a wrong code, so the server moves the session on to email.
     */
    private fun runPhoneStep() {
        val phone = PhoneCoordinator()
        var done = false
        phone.setOnResponse { done = true }
        phone.selectCountry("ES")
        phone.updatePhoneNumber("612345678")
        phone.sendCode()
        ServerSession.waitFor { phone.showOTPInput.value }
        phone.verifyCode(server.sentCode(token, "PHONE"))
        ServerSession.waitFor { done }
        phone.cleanup()
    }

    /**
     * Builds an ApiException whose optional body is parsed as a JSON object, the form
     * ContactErrors reads.
     */
    private fun apiError(status: Int, message: String, code: String? = null, body: String? = null) =
        ApiException(status, message, code, body?.let { JsonParser.parseString(it).asJsonObject })

    @Test
    fun sendRefusalsMapToTheirFailures() {
        // retry_after 30 carries over as 30, while 0 is expected as null, meaning no wait is
        // known.
        assertEquals(ContactFailure.TooManyTries(30), ContactErrors.phoneSend(apiError(429, "slow down", body = """{"retry_after": 30}""")))
        assertEquals(ContactFailure.TooManyTries(null), ContactErrors.phoneSend(apiError(429, "slow down", body = """{"retry_after": 0}""")))
        // The voip_number_detected code maps to PHONE_VOIP, while the message Invalid phone number
        // maps to PHONE_INCOMPLETE.
        assertEquals(ContactFailure.Field(ContactFieldError.PHONE_VOIP), ContactErrors.phoneSend(apiError(400, "x", "voip_number_detected")))
        assertEquals(ContactFailure.Field(ContactFieldError.PHONE_INCOMPLETE), ContactErrors.phoneSend(apiError(400, "Invalid phone number")))
        // An unrecognised 400 is NotSent for phone but Other for email, and an exception that is
        // not an API error is Other.
        assertEquals(ContactFailure.NotSent, ContactErrors.phoneSend(apiError(400, "something else")))
        assertEquals(ContactFailure.Other, ContactErrors.emailSend(apiError(400, "something else")))
        assertEquals(ContactFailure.Field(ContactFieldError.EMAIL_WORK_ONLY), ContactErrors.emailSend(apiError(400, "Please use a business email")))
        assertEquals(ContactFailure.Other, ContactErrors.phoneSend(IllegalStateException()))
    }

    @Test
    fun codeRefusalsMapToTheirFailures() {
        assertEquals(ContactFailure.WrongCode, ContactErrors.codeCheck(apiError(400, "Invalid OTP")))
        assertEquals(ContactFailure.CodeExpired, ContactErrors.codeCheck(apiError(400, "Code expired")))
        // An expired-code error with sends_remaining 0 means no resend is left, so it is
        // SendsExhausted rather than CodeExpired.
        assertEquals(ContactFailure.SendsExhausted,
            ContactErrors.codeCheck(apiError(400, "x", ContactErrors.CODE_EXPIRED, """{"sends_remaining": 0}""")))
        // A 429 without retry_after gives TooManyTries with no wait.
        assertEquals(ContactFailure.TooManyTries(null), ContactErrors.codeCheck(apiError(429, "x")))
    }
}
