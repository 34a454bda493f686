/*
 * Feeds hand-written JSON objects into IdMethodsApi's parse functions and checks the typed
 * results. Wallet starts either raise ApiException or yield a start result carrying provider,
 * device and hand-off data. Wallet status and action answers split into StepAdvanced and a status
 * or answer value, and lookup answers into Pending, StepAdvanced or Attempt. One case checks the
 * origin string that DigitalCredentials.androidOrigin builds from signing bytes.
 */
package me.didit.sdk.features.idmethods

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import me.didit.sdk.core.network.ApiException
import me.didit.sdk.models.session.WalletProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How the ID methods API reads the server's wallet and lookup answers. */
@RunWith(RobolectricTestRunner::class)
class IdMethodsAnswersTest {
    /**
     * Throws if the text is not a JSON object.
     */
    private fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject
    /**
     * The same device value is expected back unchanged inside parsed start results.
     */
    private val phone = WalletDevice("mobile")

    /**
     * Passes only when parsing throws ApiException. The AssertionError from fail() is not an
     * ApiException, so it escapes the catch and fails the test.
     */
    private fun refusedStart(text: String) {
        try {
            IdMethodsApi.parseWalletStart(json(text), "mitid", phone)
            fail("refused: $text")
        } catch (expected: ApiException) {
        }
    }

    @Test
    fun walletStartNeedsSomethingToHandOff() {
        // A web sign-in needs a URL that parses; an in-app one needs none.
        refusedStart("""{"wallet_verification_id":"w1","authorize_url":"not a url"}""")
        // A blank wallet_verification_id is refused even for an in-app interaction.
        refusedStart("""{"wallet_verification_id":" ","interaction":"in_app"}""")
        // A digital_credentials interaction with no digital_credentials object has nothing to hand
        // off.
        refusedStart("""{"wallet_verification_id":"w1","interaction":"digital_credentials"}""")
        // A blank verification_code is read as null. With no provider object in the body, the
        // provider is built from the id passed in, used for both of its values.
        val inApp = IdMethodsApi.parseWalletStart(json("""{"wallet_verification_id":"w1","interaction":"in_app","verification_code":" "}"""), "mitid", phone)
        assertTrue(inApp.inApp)
        assertNull(inApp.verificationCode)
        assertEquals(WalletProvider("mitid", "mitid"), inApp.provider)
        assertEquals(phone, inApp.device)
        // Here the body's provider object wins over the passed id "x". The nested request is kept
        // as a compact JSON string.
        val credentials = IdMethodsApi.parseWalletStart(json(
            """{"wallet_verification_id":"w2","interaction":"digital_credentials","digital_credentials":{"request":{"a":1}},"provider":{"id":"eudi","name":"EUDI"}}"""),
            "x", phone)
        assertEquals("""{"a":1}""", credentials.digitalCredentialsRequest)
        assertEquals("EUDI", credentials.provider.name)
    }

    @Test
    fun walletStartNamesTheAppByItsUrlSafeKeyHash() {
        // SHA-256 of "signing" is ve/CWUJr0IbREmEIrDlVpsFRZMofWR4Icux8SeRALmo= in standard base64.
        assertEquals(
            "android:apk-key-hash:ve_CWUJr0IbREmEIrDlVpsFRZMofWR4Icux8SeRALmo",
            DigitalCredentials.androidOrigin("signing".toByteArray()),
        )
    }

    @Test
    fun aNextStepWithoutAnOutcomeAdvancesTheFlow() {
        // For status answers, a next_step with a null outcome means the flow moved on.
        assertTrue(IdMethodsApi.parseWalletStatus(json("""{"next_step":"FACE","outcome":null}""")) is WalletStatusResult.StepAdvanced)
        // With an outcome present, the answer stays a Status with enum values mapped from the
        // strings. A missing wallet id becomes "".
        val status = IdMethodsApi.parseWalletStatus(json("""{"next_step":"FACE","outcome":"expired","next_action":"fallback_to_document"}""")) as WalletStatusResult.Status
        assertEquals(WalletOutcome.EXPIRED, status.outcome)
        assertEquals(WalletNextAction.FALLBACK_TO_DOCUMENT, status.nextAction)
        assertEquals("", status.walletVerificationId)
        // For actions any outcome key, even null, keeps the answer.
        assertEquals(WalletActionResult.Answer(false, null), IdMethodsApi.parseWalletAction(json("""{"next_step":"FACE","outcome":null}""")))
        // Only when the outcome key is absent does an action answer count as a step advance.
        assertTrue(IdMethodsApi.parseWalletAction(json("""{"next_step":"FACE"}""")) is WalletActionResult.StepAdvanced)
    }

    @Test
    fun lookupAnswersArePendingAdvancedOrAnAttempt() {
        // A lookup id with no outcome means the lookup is still pending.
        assertEquals(IdLookupResponse.Pending("l1"),
            IdMethodsApi.parseLookup(json("""{"id_lookup_verification_id":"l1","next_step":"FACE"}""")))
        // A next_step with no lookup id and no outcome advances the flow.
        assertTrue(IdMethodsApi.parseLookup(json("""{"next_step":"FACE","valid":true}""")) is IdLookupResponse.StepAdvanced)
        // An outcome makes this an Attempt, with next_action and attempts_used carried over.
        val attempt = IdMethodsApi.parseLookup(json(
            """{"id_lookup_verification_id":"l1","outcome":"provider_error","next_action":"retry","attempts_used":1,"max_attempts":3}""")) as IdLookupResponse.Attempt
        assertEquals(LookupOutcome.PROVIDER_ERROR, attempt.result.outcome)
        assertEquals(LookupNextAction.RETRY, attempt.result.nextAction)
        assertEquals(1, attempt.result.attemptsUsed)
    }
}
