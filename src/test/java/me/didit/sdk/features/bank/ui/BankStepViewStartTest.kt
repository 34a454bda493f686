/*
 * Checks how BankStepViewStart connects a retained BankCoordinator to the host's callbacks, plus
 * two plain rules that the bank screens read. The host passes its callbacks as Compose state
 * holders, so the coordinator calls whichever callback the state holds at the moment it fires, not
 * the one captured at start. The other tests check when the account form offers signing in and
 * when a match result is hidden.
 */
package me.didit.sdk.features.bank.ui

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import me.didit.sdk.features.bank.BankConfig
import me.didit.sdk.features.bank.BankCoordinator
import me.didit.sdk.features.bank.BankCountryDetail
import me.didit.sdk.features.bank.BankMethod
import me.didit.sdk.features.bank.BankModel
import me.didit.sdk.features.bank.BankResultKind
import me.didit.sdk.features.bank.BankScopes
import me.didit.sdk.features.bank.BankState
import me.didit.sdk.ui.flow.Retained
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ActionsHolder
import unnamed.Dispatcher2

/** The bank step's start (the host's callbacks reach the coordinator, the start runs once) and rules its screens read. */
@RunWith(RobolectricTestRunner::class)
class BankStepViewStartTest {

    @Test
    fun hostCallbacksReachTheCoordinatorAndTheStartRunsOnce() {
        // Retained builds the coordinator from the scope it supplies; a session token of null
        // makes the start fail at once.
        val retained = Retained<BankCoordinator>(
            Dispatcher2(EmptyCoroutineContext),
            ActionsHolder { scope -> BankCoordinator(scope as CoroutineScope, sessionToken = { null }) },
            ActionsHolder { },
        )
        val coordinator = retained.value
        val errors = mutableListOf<String>()
        val onError = mutableStateOf({ errors += "first" })
        val opened = mutableListOf<String>()
        val open: (String) -> Boolean = { url -> opened += url; true }

        // Both calls get the same coordinator, retained holder and onError state.
        repeat(2) {
            BankStepViewStart(
                coordinator, retained, mutableStateOf({ _ -> }), mutableStateOf({ _ -> }),
                mutableStateOf({}), onError, open,
            )
        }
        // Without a session token the start reports an error; the second call does not start again.
        assertEquals(listOf("first"), errors)
        // openBrowser is wired to the host's open function and returns its result.
        assertTrue(coordinator.openBrowser!!("https://bank.example"))
        assertEquals(listOf("https://bank.example"), opened)

        // The coordinator reads the host's latest callback when it fires.
        onError.value = { errors += "second" }
        coordinator.onError!!()
        assertEquals(listOf("first", "second"), errors)
        // Releases the retained holder at the end of the test.
        retained.dispose()
    }

    @Test
    fun theAccountFormOffersSigningInOnlyWhereTheCountryHasBanksToo() {
        // A state whose account lookup country ES offers only the given methods.
        fun state(vararg methods: String) = BankState(
            accountLookupCountry = "ES",
            config = BankConfig(
                countries = listOf("ES"), scopes = BankScopes(), allowSkip = false, maxAttempts = 3,
                connectionTimeoutMinutes = 15, showMatchResult = false,
                countryDetails = listOf(BankCountryDetail("ES", methods = methods.toList())),
            ),
        )
        // Account lookup alone offers no sign-in; adding open banking for the same country does.
        assertFalse(state(BankMethod.ACCOUNT_LOOKUP).offersSignIn)
        assertTrue(state(BankMethod.OPEN_BANKING, BankMethod.ACCOUNT_LOOKUP).offersSignIn)
    }

    @Test
    fun noResultYetHidesNoMatch() {
        // With no result yet the match is not hidden, and a revealed Verified result is not hidden
        // either.
        assertFalse(BankModel.hidesMatch(null, revealed = false))
        assertFalse(BankModel.hidesMatch(BankResultKind.Verified, revealed = true))
    }
}
