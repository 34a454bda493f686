/*
 * Drives IdMethodsCoordinator with a fake transport whose answers each test sets beforehand.
 * Callbacks record the documents chosen and the next-step responses handed on. The coordinator
 * runs on an Unconfined scope, so work it launches runs on the test thread until it first
 * suspends. The fake never suspends, so screen and state flows can be asserted right after each
 * call. Tests go through start, select, form updates, lookup submission and goToDocuments, then
 * read screen, retry, attempt and failure state.
 */
package me.didit.sdk.features.idmethods

import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.CountryIdMethods
import me.didit.sdk.models.session.IdLookupMethodConfig
import me.didit.sdk.models.session.WalletMethodConfig
import me.didit.sdk.models.session.WalletProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The ID-methods flow: its start, the ID lookup's answers and a wallet that will not start. */
class IdMethodsCoordinatorTest {
    /** Answers each call with what the test put in; records the lookups sent. */
    private class FakeTransport : IdMethodsTransport {
        /**
         * Both answers start as failures, so a call the test did not set up behaves like a request
         * that could not be sent.
         */
        var lookup: Result<IdLookupResponse> = Result.failure(IllegalStateException("no lookup"))
        var start: Result<WalletStartResult> = Result.failure(IllegalStateException("no start"))
        /**
         * Each field map passed to submitLookup is appended here.
         */
        val sent = mutableListOf<Map<String, String>>()

        override suspend fun startWallet(
            sessionId: String, countryCode: String, walletProviderId: String, deviceType: WalletDevice,
            deviceName: String, registeredDeviceId: String?,
        ) = start

        override suspend fun submitLookup(
            sessionId: String, countryCode: String, fields: Map<String, String>, personalCode: String?,
        ): Result<IdLookupResponse> {
            sent += fields
            return lookup
        }

        /**
         * These calls are not exercised; the wallet ones always fail.
         */
        override suspend fun connectIdBanks(): Result<List<ConnectIdBank>> = Result.success(emptyList())
        override suspend fun lookupStatus(lookupId: String) = lookup
        override suspend fun walletStatus(sessionId: String, walletId: String): Result<WalletStatusSnapshot> =
            Result.failure(IllegalStateException())
        override suspend fun walletAction(
            sessionId: String, walletId: String, action: WalletAction, verificationCode: String?,
            cancelReason: String?, vcsSafetypay: JsonObject?,
        ): Result<WalletStatusSnapshot> = Result.failure(IllegalStateException())
    }

    private val transport = FakeTransport()
    /**
     * Unconfined keeps coordinator work synchronous here because the fake returns without
     * suspending.
     */
    private val coordinator = IdMethodsCoordinator(CoroutineScope(Dispatchers.Unconfined), transport) { "token" }
    private val selected = mutableListOf<DocumentType>()
    private val responses = mutableListOf<NextStepResponse>()

    /**
     * Property initializers and init blocks run in declaration order, so both lists above exist
     * before the callbacks capture them.
     */
    init {
        coordinator.onDocumentSelected = { selected += it }
        coordinator.onResponse = { responses += it }
    }

    /**
     * A country with the lookup enabled, the wallet disabled and documents enabled.
     */
    private val lookupOnly = CountryIdMethods(
        "EST", documentEnabled = true,
        idLookup = IdLookupMethodConfig(true, false, 2, true, null, emptyList()),
        wallet = WalletMethodConfig.DISABLED,
    )

    /**
     * Wraps an Attempt for verification "v1" with the given outcome, next action, attempts used
     * and optional envelope.
     */
    private fun attempt(outcome: LookupOutcome, next: LookupNextAction, used: Int, envelope: NextStepResponse? = null) =
        Result.success<IdLookupResponse>(IdLookupResponse.Attempt(IdLookupResult("v1", outcome, next, used, null, null, envelope)))

    @Test
    fun aSingleDocumentIsSelectedWithoutAScreen() {
        // One document with the final flag false is chosen at once through onDocumentSelected.
        coordinator.start(CountryIdMethods.documentOnly("ESP"), "ESP", listOf(DocumentType.PASSPORT), false)
        assertEquals(listOf(DocumentType.PASSPORT), selected)
    }

    @Test
    fun severalDocumentsStartOnTheEntryScreen() {
        // Two documents leave nothing selected and open the Entry screen.
        coordinator.start(CountryIdMethods.documentOnly("ESP"), "ESP", listOf(DocumentType.PASSPORT, DocumentType.ID_CARD), true)
        assertEquals(emptyList<DocumentType>(), selected)
        assertEquals(IdMethodScreen.Entry, coordinator.screen.value)
    }

    @Test
    fun aLookupOnlyCountryOpensTheFormAndSendsItsValues() {
        coordinator.start(lookupOnly, "EST", emptyList(), false)
        assertEquals(IdMethodScreen.LookupForm, coordinator.screen.value)
        // NO_MATCH with a retry after 1 used attempt should land on LookupFailed with retry still
        // allowed.
        transport.lookup = attempt(LookupOutcome.NO_MATCH, LookupNextAction.RETRY, 1)
        coordinator.updateLookupValue("national_id", "39001010000")
        // The map sent is exactly what updateLookupValue stored. isSubmitting must be back to
        // false once the answer is handled.
        coordinator.continueFromForm()
        assertEquals(listOf(mapOf("national_id" to "39001010000")), transport.sent)
        assertEquals(IdMethodScreen.LookupFailed, coordinator.screen.value)
        assertTrue(coordinator.lookupRetryAllowed.value)
        assertEquals(1, coordinator.attemptsUsed.value)
        assertFalse(coordinator.isSubmitting.value)
    }

    @Test
    fun theLastFailedAttemptEndsDeclinedWithoutADocumentToFallBackTo() {
        coordinator.start(lookupOnly, "EST", emptyList(), false)
        // The second used attempt ends the flow. With no documents to fall back to, the result is
        // Declined for the lookup method.
        transport.lookup = attempt(LookupOutcome.NO_MATCH, LookupNextAction.RETRY, 2)
        coordinator.submitLookup(null)
        assertEquals(IdMethodScreen.Declined(IdVerificationMethod.ID_LOOKUP), coordinator.screen.value)
    }

    @Test
    fun aMatchHandsTheNextStepOn() {
        val envelope = NextStepResponse(valid = true, nextStep = "face")
        coordinator.start(lookupOnly, "EST", emptyList(), false)
        // On a match, the envelope in the result is passed to onResponse as is.
        transport.lookup = attempt(LookupOutcome.MATCH, LookupNextAction.COMPLETE, 1, envelope)
        coordinator.submitLookup(null)
        assertEquals(listOf(envelope), responses)
    }

    @Test
    fun aLookupThatCannotBeSentCountsAsAProviderError() {
        coordinator.start(lookupOnly, "EST", emptyList(), false)
        // The transport still holds its default failure, which the coordinator records as
        // PROVIDER_ERROR and shows on the failure screen.
        coordinator.submitLookup(null)
        assertEquals(LookupOutcome.PROVIDER_ERROR, coordinator.lookupFailure.value)
        assertEquals(IdMethodScreen.LookupFailed, coordinator.screen.value)
    }

    @Test
    fun aWalletThatWillNotStartShowsNotStarted() {
        // Wallet enabled with one provider and the lookup disabled. The fake's start answer is
        // left as a failure.
        val wallet = CountryIdMethods(
            "DNK", documentEnabled = true, idLookup = IdLookupMethodConfig.DISABLED,
            wallet = WalletMethodConfig(true, false, listOf(WalletProvider("mitid", "MitID"))),
        )
        coordinator.start(wallet, "DNK", listOf(DocumentType.PASSPORT), false)
        // Choosing the provider tries to start it. The failed start shows WalletFailed with
        // NOT_STARTED for that provider id.
        coordinator.select(MethodOption.Wallet(WalletProvider("mitid", "MitID")))
        assertEquals(IdMethodScreen.WalletFailed("mitid", WalletFailure.NOT_STARTED), coordinator.screen.value)
    }

    @Test
    fun documentsInsteadChooseTheOnlyDocumentAtOnce() {
        coordinator.start(lookupOnly, "EST", listOf(DocumentType.ID_CARD), false)
        // With a single document, goToDocuments selects it directly instead of showing a list.
        coordinator.goToDocuments()
        assertEquals(listOf(DocumentType.ID_CARD), selected)
    }
}
