/*
 * Unit-checks the NFC step's pure rules. These cover NfcReaderManager's private MRZ-key parsing
 * and error mapping, reached by reflection, and its start conditions under Robolectric's NFC
 * shadows. They also cover the NfcProblem table that turns an error into actions, JPKI PIN
 * handling, and JpkiCard's command and answer exchange. In the card tests, a queue of hex answers
 * handed out in order replaces the chip, so each list spells out the expected exchange.
 */
package me.didit.sdk.features.nfc

import me.didit.sdk.features.nfc.jpki.JpkiCard
import me.didit.sdk.features.nfc.jpki.JpkiCardException
import me.didit.sdk.features.nfc.jpki.JpkiCertificate
import me.didit.sdk.features.nfc.jpki.JpkiPin
import me.didit.sdk.features.nfc.models.NfcAction
import me.didit.sdk.features.nfc.models.NfcError
import me.didit.sdk.features.nfc.models.NfcProblem
import net.sf.scuba.smartcards.CardServiceException
import org.jmrtd.BACKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter

/** The NFC step's rules: the BAC key from the MRZ key, read errors, problems, JPKI PINs and card answers. */
@RunWith(RobolectricTestRunner::class)
class NfcRulesTest {
    /**
     * Holds the error and isReading flows that the tests read after each call.
     */
    private val reader = NfcReaderManager()

    /**
     * Calls a private one-argument method of reader by name and parameter type. invoke wraps
     * whatever the method throws in InvocationTargetException, so the cause is rethrown to let
     * tests catch the real exception type.
     */
    private fun <T> private(name: String, type: Class<*>, arg: Any): T {
        val method = NfcReaderManager::class.java.getDeclaredMethod(name, type).apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return try {
            method.invoke(reader, arg) as T
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
    }

    @Test
    fun bacKeyIsReadFromTheEndOfTheMrzKeyWithoutCheckDigits() {
        // Document number + check digit, birth date + check digit, expiry + check digit.
        val key = private<BACKey>("parseMrzKey", String::class.java, "L898902C36" + "7408122" + "1204159")
        // In the 24-character key, the last 7 give expiry 120415 without its check digit 9, and
        // the 7 before give birth date 740812 without its check digit 2. The rest, L898902C36,
        // loses its check digit 6.
        assertEquals(BACKey("L898902C3", "740812", "120415"), key)
        // A one-character document number keeps its only character (jmrtd pads it to nine).
        assertEquals("X<<<<<<<<", private<BACKey>("parseMrzKey", String::class.java, "X74081221204159").documentNumber)
        try {
            // 14 characters leave no document number. parseMrzKey throws IllegalArgumentException,
            // which private rethrows unwrapped.
            private<BACKey>("parseMrzKey", String::class.java, "74081221204159")
            fail("a key shorter than 15 characters is refused")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun readingNeedsAKeyAndNfcSwitchedOnAndEndsWhenTheTagCannotTalk() {
        // The feature flag and the hardware shadow give the activity an NFC adapter that
        // NfcAvailability can find.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager)
            .setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // An empty key fails with NoMrzKey before the adapter is consulted, and no read starts.
        reader.startReading(activity, "")
        assertEquals(NfcError.NoMrzKey, reader.error.value)
        assertFalse(reader.isReading.value)
        val adapter = shadowOf(NfcAvailability.getAdapter(activity))
        // With the adapter off, a valid key still fails, this time with NfcDisabled.
        adapter.setEnabled(false)
        reader.startReading(activity, "L898902C3674081221204159")
        assertEquals(NfcError.NfcDisabled, reader.error.value)

        adapter.setEnabled(true)
        // Once the adapter is enabled, reading starts, the earlier error is cleared, and the
        // adapter enters reader mode.
        reader.startReading(activity, "L898902C3674081221204159")
        assertTrue(reader.isReading.value)
        assertNull(reader.error.value)
        assertTrue(adapter.isInReaderMode)
        // A tag without ISO-DEP cannot be read: the read ends as a lost tag and reader mode is off.
        adapter.dispatchTagDiscovered(ShadowNfcAdapter.createMockTag())
        // The tag is handled off the test thread, so the test polls the error for up to 5 seconds
        // in 10 ms steps.
        val deadline = System.currentTimeMillis() + 5_000
        while (reader.error.value == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(NfcError.TagLost, reader.error.value)
        assertFalse(reader.isReading.value)
    }

    @Test
    fun readErrorsMapToTheirNfcErrors() {
        // handleReadError sets reader.error as a side effect, and mapped returns what it left
        // there.
        fun mapped(e: Exception): NfcError? {
            private<Unit>("handleReadError", Exception::class.java, e)
            return reader.error.value
        }
        assertEquals(NfcError.TagLost, mapped(android.nfc.TagLostException()))
        // The CardServiceException message decides the mapping. Connection lost during BAC maps to
        // TagLost although it mentions BAC, BAC failed alone maps to AuthenticationFailed, and
        // unknown text is kept inside ReaderError.
        assertEquals(NfcError.TagLost, mapped(CardServiceException("Connection lost during BAC")))
        assertEquals(NfcError.AuthenticationFailed, mapped(CardServiceException("BAC failed")))
        assertEquals(NfcError.ReaderError("odd"), mapped(CardServiceException("odd")))
        // An IllegalArgumentException, as parseMrzKey throws for a short key, maps back to
        // NoMrzKey.
        assertEquals(NfcError.NoMrzKey, mapped(IllegalArgumentException("MRZ key too short")))
    }

    @Test
    fun problemsOfferRetryAndTheHostsWayOn() {
        // A lost tag on a passport with skip allowed offers retry, then skip, and does not quote
        // the reference.
        val tagLost = NfcProblem.of(NfcError.TagLost, isDocumentPassport = true, skipEnabled = true)!!
        assertEquals(listOf(NfcAction.RETRY, NfcAction.SKIP), tagLost.actions)
        assertFalse(tagLost.quotesReference)
        // Without skip, read failures offer a contact and quote the reference.
        val readFailed = NfcProblem.of(NfcError.Unknown("x"), isDocumentPassport = true, skipEnabled = false)!!
        assertEquals(listOf(NfcAction.RETRY, NfcAction.CONTACT), readFailed.actions)
        assertTrue(readFailed.quotesReference)
        // NFC switched off offers only the settings shortcut and shows the large mark.
        val off = NfcProblem.of(NfcError.NfcDisabled, isDocumentPassport = false, skipEnabled = false)!!
        assertEquals(listOf(NfcAction.OPEN_SETTINGS), off.actions)
        assertTrue(off.largeMark)
        // A missing MRZ key offers no retry, only continuing without the chip.
        assertEquals(listOf(NfcAction.CONTINUE_WITHOUT),
            NfcProblem.of(NfcError.NoMrzKey, isDocumentPassport = true, skipEnabled = true)!!.actions)
        // NfcProblem.of returns null for a wrong JPKI PIN, so that error gets no problem from this
        // table.
        assertNull(NfcProblem.of(NfcError.JpkiWrongPin(JpkiCertificate.USER_AUTHENTICATION, 2), true, true))
    }

    @Test
    fun jpkiPinsAreNormalisedAndChecked() {
        // normalizePin keeps digits only, and 12-34 5 becoming 1234 shows it stops at four.
        assertEquals("1234", JpkiPin.normalizePin("12-34 5"))
        // normalizeSignature uppercases and drops the dash.
        assertEquals("ABC123", JpkiPin.normalizeSignature("abc-123"))
        // abc123 fails only on case, and ABC12 fails on length at 5 characters. A user PIN
        // containing a letter fails.
        assertTrue(JpkiPin.isValid(JpkiCertificate.SIGNATURE, "ABC123"))
        assertFalse(JpkiPin.isValid(JpkiCertificate.SIGNATURE, "ABC12"))
        assertFalse(JpkiPin.isValid(JpkiCertificate.SIGNATURE, "abc123"))
        assertFalse(JpkiPin.isValid(JpkiCertificate.USER_AUTHENTICATION, "12a4"))
        // The signature PIN only counts when the step asks for the signature certificate.
        assertEquals(setOf(JpkiCertificate.USER_AUTHENTICATION), JpkiPin.pinsFor(false, "1234", "")!!.keys)
        // When the signature is requested, an empty signature PIN makes the whole set null.
        assertNull(JpkiPin.pinsFor(true, "1234", ""))
    }

    /** A card that gives its answers in order, whatever the command. */
    private fun card(vararg answers: String): JpkiCard {
        // Each hex string becomes bytes two digits at a time. removeFirst throws
        // NoSuchElementException once the card is asked more often than there are answers, so each
        // list also fixes how many commands are sent.
        val queue = ArrayDeque(answers.map { hex -> ByteArray(hex.length / 2) { hex.substring(2 * it, 2 * it + 2).toInt(16).toByte() } })
        return JpkiCard { queue.removeFirst() }
    }

    @Test
    fun jpkiCardRefusesToSpendTheLastPinTryAndReportsLocksAndWrongPins() {
        // Only the user-authentication PIN is given, so each exchange covers a single certificate.
        val pins = mapOf(JpkiCertificate.USER_AUTHENTICATION to "1234".toByteArray())
        // Applet, certificate file, its 4-byte DER head (30 02 ..), PIN file, PIN status 63C1.
        try {
            // 63c1 reports one try left, so readAndSign throws PinLastTry, naming the certificate,
            // before the PIN is sent.
            card("9000", "9000", "3002aabb9000", "9000", "63c1").readAndSign(byteArrayOf(1), pins)
            fail("one try left is not spent")
        } catch (e: JpkiCardException.PinLastTry) {
            assertEquals(JpkiCertificate.USER_AUTHENTICATION, e.certificate)
        }
        try {
            // Three tries are left, so the PIN is sent; the card answers 63c2, and WrongPin
            // carries 2.
            card("9000", "9000", "3002aabb9000", "9000", "63c3", "63c2").readAndSign(byteArrayOf(1), pins)
            fail("a wrong PIN is reported")
        } catch (e: JpkiCardException.WrongPin) {
            assertEquals(2, e.triesLeft)
        }
        try {
            // The first answer, to the applet select, is an error, so no further command is sent.
            card("6a82").readAndSign(byteArrayOf(1), pins)
            fail("a card without the applet is not a JPKI card")
        } catch (expected: JpkiCardException.NotJpkiCard) {
        }
        // Verified PIN, key selected, then the signature chained over 61xx.
        val signed = card("9000", "9000", "3002aabb9000", "9000", "63c3", "9000", "9000", "01026102", "03049000")
            .readAndSign(byteArrayOf(1), pins)
        // The certificate is the 4 bytes that derLength derives from the 30 02 head, without the
        // trailing 9000. The signature joins 01 02 from the 6102 answer with the 03 04 fetched
        // after it.
        assertEquals("30 02 aa bb", signed.single().der.joinToString(" ") { "%02x".format(it) })
        assertEquals(listOf<Byte>(1, 2, 3, 4), signed.single().signature.toList())
    }

    @Test
    fun derLengthReadsShortAndLongForms() {
        // Short form: 0x7F is 127 content bytes plus 2 header bytes, 129 in all, so the result is
        // the whole element's length.
        assertEquals(129, JpkiCard.derLength(byteArrayOf(0x30, 0x7F)))
        // 0x81 announces one length byte: 0xC8 is 200, plus 3 header bytes gives 203.
        assertEquals(203, JpkiCard.derLength(byteArrayOf(0x30, 0x81.toByte(), 0xC8.toByte())))
        // 0x82 announces two length bytes: 0x04B0 is 1200, plus 4 header bytes gives 1204.
        assertEquals(1204, JpkiCard.derLength(byteArrayOf(0x30, 0x82.toByte(), 0x04, 0xB0.toByte())))
        // A two-byte length of 0x4000, which is 16384, gives null while 0x04B0 is accepted, so
        // large lengths are refused.
        assertNull(JpkiCard.derLength(byteArrayOf(0x30, 0x82.toByte(), 0x40, 0x00)))
        // A first byte other than 0x30, the DER SEQUENCE tag, gives null.
        assertNull(JpkiCard.derLength(byteArrayOf(0x31, 0x01)))
    }
}
