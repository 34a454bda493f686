package me.didit.sdk.ui.components

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OTPCodeInputTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun typedTextKeepsDigitsOnlyAndCompletesAtFullLength() {
        var code by mutableStateOf("")
        var completed: String? = null
        rule.setContent {
            OTPCodeInput(code = code, onCodeChange = { code = it }, codeLength = 4, autoFocus = false,
                onCodeComplete = { completed = it })
        }
        rule.onNodeWithTag(OTP_CODE_FIELD_TAG).performTextInput("1a2-")
        rule.waitForIdle()
        assertEquals("12", code)
        assertNull(completed)
        rule.onNodeWithTag(OTP_CODE_FIELD_TAG).performTextInput("34")
        rule.waitForIdle()
        assertEquals("1234", code)
        assertEquals("1234", completed)
    }

    @Test
    fun parsingRules() {
        // A pasted message yields its one run of exactly codeLength digits.
        assertEquals("123456", parseOtpInput("Your code is 123456.", 6))
        assertNull(extractOtpCode("1234567", 6))
        // Groups split by spaces or hyphens are joined.
        assertEquals("122124", parseOtpInput("12 21-24", 6))
        // Without a full run, every non-digit is dropped and the rest cut to length.
        assertEquals("1234", sanitizeOtpDigits("a1b2c3d4e5", 4))
        // Secure codes keep a mixed letter-digit token, uppercased.
        assertEquals("AB12CD", parseOtpInput("token ab12cd", 6, isSecure = true))
    }

    @Test
    fun editingRules() {
        // Appended text that is a whole code replaces the current one.
        assertEquals("654321", applyOtpEdit("12", "12654321", 6))
        // Otherwise the edited text is re-sanitized, so a deletion just shortens the code.
        assertEquals("12", applyOtpEdit("123", "12", 6))
        assertEquals("1234", applyOtpEdit("123", "1234x", 6))
    }
}
