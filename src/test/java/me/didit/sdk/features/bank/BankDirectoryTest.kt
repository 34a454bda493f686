package me.didit.sdk.features.bank

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.core.network.ApiConfig
import me.didit.server.VerificationServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Opening the bank step against the local verification server: its config, suggestions and search. */
@RunWith(RobolectricTestRunner::class)
class BankDirectoryTest {
    private lateinit var server: VerificationServer
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        server = VerificationServer.start()
        ApiConfig.debugBaseUrlOverride = server.baseUrl()
        DiditSdk.startVerificationWithWorkflow(ApplicationProvider.getApplicationContext(), "wf-phone", "account-1") {}
        waitFor { DiditSdk.state.value == DiditSdkState.Ready }
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.close()
        ApiConfig.debugBaseUrlOverride = null
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test
    fun theStepOpensOnTheExpectedCountryAndSearchesItsBanks() {
        val bankStep = BankCoordinator(scope, countryCandidates = { listOf("gb") })
        bankStep.start()
        waitFor { bankStep.state.value.screen == BankScreen.INTRO }
        val state = bankStep.state.value
        assertEquals("GB", state.country)
        assertTrue(state.config!!.allowSkip)
        assertTrue(state.canChangeCountry)

        bankStep.goToPicker()
        waitFor { bankStep.state.value.suggestions.isNotEmpty() }
        assertEquals(listOf("Northern Bank", "Harbour Building Society"), bankStep.state.value.suggestions.map { it.name })

        bankStep.updateQuery("caja")
        waitFor { bankStep.state.value.institutions != null }
        val found = bankStep.state.value.institutions!!.single()
        assertTrue(found.isDown)
        assertFalse(bankStep.state.value.canChoose(found))
    }
}
