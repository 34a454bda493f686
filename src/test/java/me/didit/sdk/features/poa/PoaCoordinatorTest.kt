/*
 * Tests PoaCoordinator country and document selection using session step data built from JSON
 * fragments of per-country document settings. It also tests SentSignalBody, which wraps a request
 * body and signals once the body has been written. The selection tests call start with the step
 * data first and then change country or document, reading the exposed selected values after each
 * step.
 */
package me.didit.sdk.features.poa

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import me.didit.sdk.models.session.CountryPoaDocumentsRaw
import me.didit.sdk.models.session.POADocumentType
import me.didit.sdk.models.session.SessionStepData
import me.didit.sdk.models.session.SessionStepRaw
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Proof of address: country and document choice from the session's settings, and the sent signal of an upload. */
class PoaCoordinatorTest {
    /**
     * Parses a JSON object of country settings with Gson into CountryPoaDocumentsRaw entries.
     * These are wrapped in a PROOF_OF_ADDRESS step record and converted through
     * SessionStepData.from.
     */
    private fun stepData(countries: String): SessionStepData {
        val allowed: Map<String, CountryPoaDocumentsRaw> =
            Gson().fromJson(countries, object : TypeToken<Map<String, CountryPoaDocumentsRaw>>() {}.type)
        return SessionStepData.from(
            SessionStepRaw(sessionId = "s-1", currentStep = "PROOF_OF_ADDRESS", status = "In Progress", features = "PROOF_OF_ADDRESS", poaDocumentsAllowed = allowed),
        )
    }

    /**
     * The two fragments are bare key/value pairs, so callers must wrap them in braces. ESP enables
     * both of its types and lists UTILITY_BILL first.
     */
    private val esp = """"ESP": {"UTILITY_BILL": {"enabled": 1, "age_months": 3}, "BANK_STATEMENT": {"enabled": 1}}"""
    /**
     * FRA marks BANK_STATEMENT with enabled 0, which leaves GOVERNMENT_ISSUED_DOCUMENT as its only
     * usable type.
     */
    private val fra = """"FRA": {"BANK_STATEMENT": {"enabled": 0}, "GOVERNMENT_ISSUED_DOCUMENT": {"enabled": 1}}"""

    @Test
    fun aSingleCountryIsChosenWithItsFirstDocument() {
        val coordinator = PoaCoordinator()
        coordinator.start(stepData("{$esp}"))
        assertEquals("ESP", coordinator.selectedCountryCode.value)
        // With one country, start selects that country and the first enabled type in its settings.
        assertEquals(POADocumentType.UTILITY_BILL, coordinator.selectedDocumentType.value)
    }

    @Test
    fun anotherCountryKeepsOnlyAnAllowedDocumentAndDisabledTypesAreIgnored() {
        val coordinator = PoaCoordinator()
        coordinator.start(stepData("{$esp, $fra}"))
        // With several countries, ESP is still selected first.
        assertEquals("ESP", coordinator.selectedCountryCode.value)
        coordinator.selectDocument(POADocumentType.BANK_STATEMENT)
        assertEquals(POADocumentType.BANK_STATEMENT, coordinator.selectedDocumentType.value)

        // France does not take bank statements, and no default is picked after the first country.
        coordinator.selectCountry("FRA")
        // Switching to FRA clears BANK_STATEMENT because FRA disables it, and nothing replaces it.
        assertNull(coordinator.selectedDocumentType.value)
        coordinator.selectDocument(POADocumentType.BANK_STATEMENT)
        // Choosing a disabled type is ignored, so the selection stays null.
        assertNull(coordinator.selectedDocumentType.value)
        coordinator.selectDocument(POADocumentType.GOVERNMENT_ISSUED_DOCUMENT)
        assertEquals(POADocumentType.GOVERNMENT_ISSUED_DOCUMENT, coordinator.selectedDocumentType.value)
    }

    @Test
    fun theSentSignalComesOnceTheWholeBodyIsWritten() {
        var sent = false
        val body = SentSignalBody("document".toRequestBody()) { sent = true }
        // The length passes through from the wrapped body: "document" is 8 bytes.
        assertEquals(8L, body.contentLength())
        val sink = Buffer()
        body.writeTo(sink)
        // The signal has fired by the time writeTo returns, and the written bytes are unchanged.
        assertTrue(sent)
        assertEquals("document", sink.readUtf8())
    }
}
