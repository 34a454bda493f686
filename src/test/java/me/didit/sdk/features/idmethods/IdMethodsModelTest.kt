/*
 * Tests IdMethodsModel's pure decisions on configurations built by country(), which starts from
 * the DISABLED lookup and wallet configs and copies in only what each case needs. methodGroups
 * orders the offered methods and marks dividers. initialScreen picks the first screen from those
 * groups, or none. The remaining functions decide whether an alternative exists, how many lookup
 * attempts are allowed, whether a retry is possible and where a lookup or wallet answer leads.
 */
package me.didit.sdk.features.idmethods

import me.didit.sdk.models.DocumentType
import me.didit.sdk.models.session.CountryIdMethods
import me.didit.sdk.models.session.IdLookupMethodConfig
import me.didit.sdk.models.session.WalletAvailability
import me.didit.sdk.models.session.WalletMethodConfig
import me.didit.sdk.models.session.WalletProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which ID methods a country offers, the first screen, and where a wallet or lookup answer leads. */
class IdMethodsModelTest {
    private val mitid = WalletProvider("mitid", "MitID")
    /**
     * The only provider marked COMING_SOON; the other keeps its default availability.
     */
    private val soon = WalletProvider("soon", "Soon", WalletAvailability.COMING_SOON)
    private val documents = listOf(DocumentType.PASSPORT, DocumentType.ID_CARD)

    /**
     * The wallet counts as enabled only when at least one provider is given. The country code is
     * always "DK" and documents are always enabled.
     */
    private fun country(
        providers: List<WalletProvider> = emptyList(),
        lookup: Boolean = false,
        lookupFallback: Boolean = false,
        walletFallback: Boolean = false,
        maxAttempts: Int? = null,
        fallbackOnly: Boolean = false,
    ) = CountryIdMethods(
        country = "DK",
        documentEnabled = true,
        idLookup = IdLookupMethodConfig.DISABLED.copy(enabled = lookup, fallbackToDocument = lookupFallback, maxAttempts = maxAttempts),
        wallet = WalletMethodConfig.DISABLED.copy(enabled = providers.isNotEmpty(), fallbackToDocument = walletFallback, providers = providers),
        documentFallbackOnly = fallbackOnly,
    )

    @Test
    fun groupsListWalletsThenDocumentsThenLookupWithDividersBetween() {
        val groups = IdMethodsModel.methodGroups(country(listOf(mitid), lookup = true), documents)
        assertEquals(listOf(IdVerificationMethod.WALLET, IdVerificationMethod.DOCUMENT, IdVerificationMethod.ID_LOOKUP), groups.map { it.method })
        // Only the first group has no divider above it.
        assertEquals(listOf(false, true, true), groups.map { it.topDivider })
        // Documents that are only a fallback hide while a digital method is usable, not when it is coming soon.
        assertEquals(listOf(IdVerificationMethod.WALLET, IdVerificationMethod.ID_LOOKUP),
            IdMethodsModel.methodGroups(country(listOf(mitid), lookup = true, fallbackOnly = true), documents).map { it.method })
        // A coming-soon wallet is not usable, so fallback-only documents stay listed.
        assertEquals(listOf(IdVerificationMethod.WALLET, IdVerificationMethod.DOCUMENT),
            IdMethodsModel.methodGroups(country(listOf(soon), fallbackOnly = true), documents).map { it.method })
        // A country missing from the map is document-only.
        assertFalse(IdMethodsModel.hasNonDocumentMethod(mapOf("DK" to country(listOf(mitid))), "SE"))
    }

    @Test
    fun aSingleOptionDecidesTheFirstScreen() {
        // A single usable wallet opens its launch screen directly.
        assertEquals(IdMethodScreen.WalletLaunch("mitid"), IdMethodsModel.initialScreen(IdMethodsModel.methodGroups(country(listOf(mitid)), emptyList())))
        // companyInitiated forces the Entry screen even when one option would do.
        assertEquals(IdMethodScreen.Entry, IdMethodsModel.initialScreen(IdMethodsModel.methodGroups(country(listOf(mitid)), emptyList()), companyInitiated = true))
        // A coming-soon wallet alone cannot launch, so Entry is shown instead.
        assertEquals(IdMethodScreen.Entry, IdMethodsModel.initialScreen(IdMethodsModel.methodGroups(country(listOf(soon)), emptyList())))
        assertEquals(IdMethodScreen.LookupForm, IdMethodsModel.initialScreen(IdMethodsModel.methodGroups(country(lookup = true), emptyList())))
        // A document-only group gives no ID-method screen at all.
        assertNull(IdMethodsModel.initialScreen(IdMethodsModel.documentGroup(listOf(DocumentType.PASSPORT))))
        // No digital method but two documents still needs the Entry screen to choose between them.
        assertEquals(IdMethodScreen.Entry, IdMethodsModel.initialScreen(IdMethodsModel.methodGroups(country(), documents)))
        // The only selectable country with only documents is chosen for the user.
        assertEquals("ES", IdMethodsModel.soleDocumentOnlyCountry(listOf("ES"), mapOf("ES" to country())))
        // A listed country missing from the map is not chosen.
        assertNull(IdMethodsModel.soleDocumentOnlyCountry(listOf("ES"), mapOf("DK" to country(lookup = true))))
    }

    @Test
    fun alternativesCountOtherAvailableWalletsButNotComingSoonOnes() {
        val methods = country(listOf(mitid, soon))
        // The only other wallet is coming soon and there are no documents, so there is no
        // alternative. Documents, or companyInitiated on the lines below, make one available.
        assertFalse(IdMethodsModel.hasAlternativeMethod(methods, emptyList(), IdVerificationMethod.WALLET, "mitid"))
        assertTrue(IdMethodsModel.hasAlternativeMethod(methods, documents, IdVerificationMethod.WALLET, "mitid"))
        assertTrue(IdMethodsModel.hasAlternativeMethod(methods, emptyList(), IdVerificationMethod.WALLET, "mitid", companyInitiated = true))
    }

    @Test
    fun lookupAttemptsAreClampedAndDecideRetryFallbackOrDecline() {
        // No configured maximum gives 2, a configured 9 is capped at 5, and an explicit 0 is
        // raised to 1. The limit therefore stays between 1 and 5.
        assertEquals(2, IdMethodsModel.lookupMaxAttempts(country(lookup = true)))
        assertEquals(5, IdMethodsModel.lookupMaxAttempts(country(lookup = true, maxAttempts = 9)))
        assertEquals(1, IdMethodsModel.lookupMaxAttempts(country(lookup = true), maxAttempts = 0))
        val noFallback = country(lookup = true)
        // Without a document fallback, a retry after 1 of 2 attempts shows LookupFailed, while the
        // 2nd used attempt leads to Declined.
        assertEquals(IdMethodDestination.Screen(IdMethodScreen.LookupFailed),
            IdMethodsModel.screenAfterLookup(noFallback, documents, LookupNextAction.RETRY, attemptsUsed = 1))
        assertEquals(IdMethodDestination.Screen(IdMethodScreen.Declined(IdVerificationMethod.ID_LOOKUP)),
            IdMethodsModel.screenAfterLookup(noFallback, documents, LookupNextAction.RETRY, attemptsUsed = 2))
        // A provider error asking for a document that can't be used becomes a retry while attempts remain.
        assertTrue(IdMethodsModel.canRetryAfterAnswer(noFallback, documents, LookupOutcome.PROVIDER_ERROR, LookupNextAction.FALLBACK_TO_DOCUMENT, 1))
        // When the lookup allows a document fallback, the same answer moves to documents instead
        // of retrying.
        assertFalse(IdMethodsModel.canRetryAfterAnswer(country(lookup = true, lookupFallback = true), documents,
            LookupOutcome.PROVIDER_ERROR, LookupNextAction.FALLBACK_TO_DOCUMENT, 1))
        // A "decline" action completes the flow even with no attempts used.
        assertEquals(IdMethodDestination.Complete,
            IdMethodsModel.screenAfterLookup(noFallback, documents, LookupNextAction.from("decline"), attemptsUsed = 0))
    }

    @Test
    fun walletAnswersLeadToWaitingFailedOrDeclined() {
        // A "wait" action keeps the user on the waiting screen for that provider.
        assertEquals(IdMethodDestination.Screen(IdMethodScreen.WalletWaiting("mitid")),
            IdMethodsModel.screenAfterWallet(country(listOf(mitid)), documents, WalletNextAction.from("wait"), "mitid"))
        // With fallback allowed and documents present, an expired outcome first shows WalletFailed
        // carrying EXPIRED.
        assertEquals(IdMethodDestination.Screen(IdMethodScreen.WalletFailed("mitid", WalletFailure.EXPIRED)),
            IdMethodsModel.screenAfterWallet(country(listOf(mitid), walletFallback = true), documents,
                WalletNextAction.FALLBACK_TO_DOCUMENT, "mitid", WalletOutcome.from("expired")))
        // With fallback allowed but no documents, the wallet ends Declined for that provider.
        assertEquals(IdMethodDestination.Screen(IdMethodScreen.Declined(IdVerificationMethod.WALLET, "mitid")),
            IdMethodsModel.screenAfterWallet(country(listOf(mitid), walletFallback = true), emptyList(),
                WalletNextAction.FALLBACK_TO_DOCUMENT, "mitid"))
    }
}
