/*
 * Tests the KYB registry step against a local verification server. setUp points ApiConfig at the
 * server, starts a verification with a workflow and waits until the SDK reports Ready. Each test
 * then builds a KybCoordinator with no arguments. It searches and checks the resulting screen and
 * responses, picking a company to reach confirmation. tearDown closes the server and clears the
 * URL override.
 */
package me.didit.sdk.features.kyb

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.models.kyb.KybCheckResponse
import me.didit.server.VerificationServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The registry step of KYB against the local verification server: search, pick, confirm. */
@RunWith(RobolectricTestRunner::class)
class KybRegistrySearchTest {
    private lateinit var server: VerificationServer

    @Before
    fun setUp() {
        server = VerificationServer.start()
        // Must be set before the verification starts so its requests go to the local server.
        ApiConfig.debugBaseUrlOverride = server.baseUrl()
        DiditSdk.startVerificationWithWorkflow(ApplicationProvider.getApplicationContext(), "wf-phone", "company-1") {}
        // Waits at most 10 seconds. Idling the main looper runs work posted to the main thread,
        // and the short sleep lets background calls progress. If Ready never arrives, the loop
        // just stops and the tests run anyway.
        val deadline = System.currentTimeMillis() + 10_000
        while (DiditSdk.state.value != DiditSdkState.Ready && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @After
    fun tearDown() {
        server.close()
        // Cleared so later tests fall back to the default base URL.
        ApiConfig.debugBaseUrlOverride = null
    }

    @Test
    fun aCompanyFoundByNameIsPickedAndConfirmed() = runBlocking {
        val kyb = KybCoordinator()
        // An empty registration number makes this a name search, which leads to the results
        // screen.
        kyb.searchCompany("GB", "acme", "")
        assertEquals(KybScreen.RESULTS, kyb.currentScreen.value)
        val found = kyb.searchResponse.value!!.companies
        assertEquals(listOf("Acme Widgets Ltd", "Acme Holdings plc"), found.map { it.name })

        // Picking the second result shows confirmation with that company's registration number.
        kyb.selectCompany(found[1])
        assertEquals(KybScreen.CONFIRMATION, kyb.currentScreen.value)
        assertEquals("07654321", (kyb.kybCheck.value as KybCheckResponse).registrationNumber)
    }

    @Test
    fun aShortNameSearchesByTheRegistrationNumberAlone() = runBlocking {
        val kyb = KybCoordinator()
        // With a two-letter name, the trimmed registration number is searched alone, and the
        // response reports searchedBy as registration_number.
        kyb.searchCompany("GB", "ac", " 11223344 ")
        assertEquals("registration_number", kyb.searchResponse.value!!.searchedBy)
        assertEquals(listOf("Blue Harbour Trading Ltd"), kyb.searchResponse.value!!.companies.map { it.name })
    }

    @Test
    fun aCountryWithoutRegistryFallsBackToManualEntry() = runBlocking {
        val kyb = KybCoordinator()
        // A country the server has no registry for goes to manual entry and sets the unavailable
        // flag.
        kyb.searchCompany("AR", "Acme", "")
        assertEquals(KybScreen.MANUAL_ENTRY, kyb.currentScreen.value)
        assertTrue(kyb.registryProviderUnavailable.value)
    }
}
