/*
 * Exercises the bank verification step at three levels: parsing backend JSON through BankApi and
 * BankModel, checking typed account details and microdeposit amounts, and driving a
 * BankCoordinator over an in-memory transport. The coordinator tests share one FakeTransport,
 * whose statuses queue must be filled before each call that reads a status, because every status,
 * cancel, select or account call removes the next queued answer. The coordinator runs on an
 * unconfined dispatcher with a sleep that returns at once, and the fake never really suspends, so
 * state can be asserted right after each call. The fallback tests feed a failing result straight
 * into submitFallbackBody instead of going through the transport.
 */
package me.didit.sdk.features.bank

import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import me.didit.sdk.core.network.ApiException
import me.didit.sdk.models.NextStepResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** The bank step: decoding the backend's answers, the account rules and the coordinator's moves. */
@RunWith(RobolectricTestRunner::class)
class BankStepTest {

    /**
     * Parses fixture text into a JsonObject; text that is not a JSON object throws, so a malformed
     * fixture fails the test.
     */
    private fun json(text: String) = JsonParser.parseString(text).asJsonObject

    /**
     * Unwraps parseStatus's answer by casting to BankAnswer.Value; any other BankAnswer variant
     * throws ClassCastException and fails the test.
     */
    private fun status(text: String) = (BankApi.parseStatus(json(text)) as BankAnswer.Value).value

    /**
     * The institution chosen in the coordinator tests; its id ob-1 is what the fake logs as "start
     * ob-1".
     */
    private val bank = BankInstitution("ob-1", "First Bank", "ES", null, isDown = false)

    /** A bank backend kept in memory: it answers from [statuses] and records what was sent. */
    private class FakeTransport(val config: BankConfig) : BankTransport {
        // Answers for status, cancel, select and submit, taken front first; a call made with the
        // queue empty throws NoSuchElementException from removeFirst.
        val statuses = ArrayDeque<BankStatus>()
        // Request log in call order for start, select and account calls only; status calls are not
        // logged.
        val sent = mutableListOf<String>()
        // When set, submitAccount fails with this error and takes nothing from the queue, so a
        // rejected submission needs no queued status.
        var accountError: Throwable? = null

        private fun next() = Result.success(BankAnswer.Value(statuses.removeFirst()))

        // Returns the config the fake was built with, so the coordinator's start sees the test's
        // BankConfig.
        override suspend fun config(sessionToken: String) = Result.success(BankAnswer.Value(config))
        override suspend fun institutions(sessionToken: String, country: String?, query: String?) =
            Result.success(BankAnswer.Value(BankInstitutions(emptyList(), emptyList())))
        // Every start returns verification id bv-1 and the same authorize URL, which the
        // coordinator passes to openBrowser.
        override suspend fun start(sessionToken: String, institution: BankInstitution, returnUrl: String): Result<BankAnswer<BankStart>> {
            sent += "start ${institution.id}"
            return Result.success(BankAnswer.Value(BankStart("bv-1", "https://bank.example/authorize")))
        }
        override suspend fun status(sessionToken: String, verificationId: String) = next()
        override suspend fun cancel(sessionToken: String, verificationId: String) = next()
        // Skip succeeds with no next step.
        override suspend fun skip(sessionToken: String, country: String?, institutionId: String?) =
            Result.success<NextStepResponse?>(null)
        override suspend fun selectAccount(sessionToken: String, verificationId: String, accountId: String): Result<BankAnswer<BankStatus>> {
            sent += "select $accountId"
            return next()
        }
        override suspend fun submitAccount(sessionToken: String, verificationId: String, body: Map<String, String>): Result<BankAnswer<BankStatus>> {
            sent += "account $body"
            return accountError?.let { Result.failure(it) } ?: next()
        }
    }

    /**
     * A fixed token, a single ES country candidate and a browser opener that records each URL and
     * reports success.
     */
    private fun coordinator(transport: FakeTransport, opened: MutableList<String>) =
        BankCoordinator(
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined),
            transport = transport,
            sessionToken = { "token" },
            sleep = {},
            countryCandidates = { listOf("ES") },
        ).apply { openBrowser = { url -> opened += url; true } }

    /**
     * Ownership scope on, skipping off and three attempts.
     */
    private val config = BankConfig(
        countries = listOf("ES", "GB"),
        scopes = BankScopes(ownership = true),
        allowSkip = false,
        maxAttempts = 3,
        connectionTimeoutMinutes = 15,
        showMatchResult = true,
    )

    @Test
    fun statusWithSeveralAccountsAsksForAChoice() {
        // The second entry has an empty account_id, and the test expects it to be dropped in
        // parsing; select_account then maps to ChooseAccount with only a1.
        val parsed = status(
            """{"bank_verification_id":"bv-1","connection":{"status":"connected"},"next_action":"select_account",
               "accounts_for_selection":[{"account_id":"a1","name":"Main","mask":"1234"},{"account_id":"","name":"x"}],
               "attempts_used":1,"max_attempts":3}""",
        )
        assertEquals(listOf(BankAccountOption("a1", "Main", "1234")), parsed.accounts)
        assertEquals(BankStatusStep.ChooseAccount(parsed.accounts), BankModel.stepAfter(parsed))
    }

    @Test
    fun refusedConnectionShowsAFailureWithRetryWhileAttemptsRemain() {
        // A failed connection with reason BANK_AUTH_FAILED after one of three attempts.
        val refused = status(
            """{"bank_verification_id":"bv-1","connection":{"status":"failed","reason_code":"BANK_AUTH_FAILED"},
               "next_action":"retry","attempts_used":1,"max_attempts":3}""",
        )
        // With loginRefusable set, this reason code is expected to show as LoginRefused.
        val step = BankModel.stepAfter(refused, loginRefusable = true) as BankStatusStep.Show
        assertEquals(BankResultKind.LoginRefused, step.kind)
        // The same answer with all 3 attempts used: the failure is still shown, but without retry.
        val spent = refused.copy(attemptsUsed = 3)
        assertFalse((BankModel.stepAfter(spent) as BankStatusStep.Show).canRetry)
    }

    @Test
    fun configCountsSkippingOnlyFromTheStart() {
        // allow_skip true together with continue_without_bank after_attempt is expected to give
        // allowSkip false; the lowercase esp comes back as ESP, and a missing timeout falls back
        // to the default.
        val answer = BankApi.parseConfig(
            json("""{"countries":["esp"],"allow_skip":true,"continue_without_bank":"after_attempt","max_attempts":2}"""),
        ) as BankAnswer.Value
        assertEquals(listOf("ESP"), answer.value.countries)
        assertFalse(answer.value.allowSkip)
        assertEquals(BankApi.DEFAULT_CONNECTION_TIMEOUT_MINUTES, answer.value.connectionTimeoutMinutes)
    }

    @Test
    fun accountFieldsRejectARepeatedKeyAndCheckTheIban() {
        val fields = BankAccountFields.INSTANCE
        // A field list that names iban twice is rejected as a whole with null, not deduplicated.
        assertNull(fields.of(json("""{"account_fields":["iban","iban"]}""")))
        val iban = fields.of(json("""{"account_fields":["iban"]}"""))!!.single()
        assertTrue(fields.isValidIban("GB82WEST12345698765432"))
        // The same IBAN with its last digit raised by one fails the checksum, and an empty value
        // reports REQUIRED.
        assertEquals(BankAccountProblem.CHECKSUM, fields.problem(iban, "GB82WEST12345698765433"))
        assertEquals(BankAccountProblem.REQUIRED, fields.problem(iban, ""))
    }

    @Test
    fun aBicTypedInLowercaseMatchesItsCountry() {
        val fields = BankAccountFields.INSTANCE
        // The field declares its country in lowercase, de.
        val bic = fields.of(json("""{"account_fields":[{"key":"bic","identifier_type":"bic","country":"de"}]}"""))!!.single()
        // clean is expected to upper-case the value and drop its spaces, so it matches the field's
        // country; in a BIC the fifth and sixth letters are the country, so fr gives
        // COUNTRY_MISMATCH.
        assertNull(fields.problem(bic, fields.clean(bic, "deut de ff")))
        assertEquals(BankAccountProblem.COUNTRY_MISMATCH, fields.problem(bic, "deutfrff"))
    }

    @Test
    fun microdepositAmountsAcceptOnlyCents() {
        // A comma counts as the decimal separator and surrounding spaces are ignored, giving 0.5;
        // zero and a whole unit are both rejected with null.
        assertEquals(BigDecimal("0.5"), bankAmount(" ,5 "))
        assertEquals(BigDecimal("0.32"), bankAmount("0.32"))
        assertNull(bankAmount("1.00"))
        assertNull(bankAmount("0.00"))
    }

    @Test
    fun depositsSendTheRoutingNumberWithoutItsSeparators() {
        // The routing number is typed with a dash and a space; the US payload carries only its
        // nine digits.
        val input = BankDepositInput("12345678", "021-000 021")
        assertTrue(input.isValid)
        assertEquals("021000021", input.payload("US")["routing_number"])
    }

    @Test
    fun coordinatorOpensTheBankThenLetsTheUserPickAnAccount() {
        val transport = FakeTransport(config)
        val opened = mutableListOf<String>()
        val bankStep = coordinator(transport, opened)
        // start loads the config and takes the first country candidate, ES, landing on INTRO.
        bankStep.start()
        assertEquals(BankScreen.INTRO, bankStep.state.value.screen)
        assertEquals("ES", bankStep.state.value.country)

        bankStep.select(bank)
        assertEquals(BankScreen.CONSENT, bankStep.state.value.screen)
        // Queued before continueToBank, which starts the connection, opens the authorize URL and
        // reads this status, offering two accounts.
        transport.statuses += status(
            """{"bank_verification_id":"bv-1","connection":{"status":"connected"},"next_action":"select_account",
               "accounts_for_selection":[{"account_id":"a1","name":"Main","mask":"1"},{"account_id":"a2","name":"Savings","mask":"2"}]}""",
        )
        bankStep.continueToBank()
        assertEquals(listOf("https://bank.example/authorize"), opened)
        assertEquals(BankScreen.ACCOUNTS, bankStep.state.value.screen)
        // With several accounts, the first is preselected.
        assertEquals("a1", bankStep.state.value.selectedAccountId)

        bankStep.selectAccount("a2")
        // Queued after the choice of a2 and before confirmAccount, which sends the select request
        // for a2 and reads this completing answer.
        transport.statuses += status(
            """{"bank_verification_id":"bv-1","connection":{"status":"connected"},"ownership":{"result":"match"},"next_action":"complete","next_step":"face"}""",
        )
        val handedOver = mutableListOf<NextStepResponse>()
        // The handler is set before confirming, but it is only reached after the result screen is
        // left.
        bankStep.onResponse = { handedOver += it }
        bankStep.confirmAccount()
        // Only start and the a2 selection appear, in that order.
        assertEquals(listOf("start ob-1", "select a2"), transport.sent)
        assertEquals(BankScreen.RESULT, bankStep.state.value.screen)
        // An ownership match on a completed connection shows the Verified result.
        assertEquals(BankResultKind.Verified, bankStep.state.value.resultKind)
        bankStep.continueAfterResult()
        // Leaving the result hands over the final answer, whose next_step is face.
        assertEquals("face", handedOver.single().nextStep)
    }

    @Test
    fun aTypedAccountRejectedByTheBackendGoesBackToTheForm() {
        val transport = FakeTransport(config)
        val bankStep = coordinator(transport, mutableListOf())
        bankStep.start()
        bankStep.select(bank)
        // A pending connection that asks for submit_account opens the typed account form with one
        // iban field.
        transport.statuses += status(
            """{"bank_verification_id":"bv-1","connection":{"status":"pending"},"next_action":"submit_account","account_fields":["iban"]}""",
        )
        bankStep.continueToBank()
        assertEquals(BankScreen.ACCOUNT_FORM, bankStep.state.value.screen)

        bankStep.reviewAccount(mapOf("iban" to "GB82WEST12345698765432"))
        // Reviewing the typed values moves to a confirmation screen before anything is submitted.
        assertEquals(BankScreen.ACCOUNT_CONFIRM, bankStep.state.value.screen)
        // The backend answers with a 400 whose body names the field and the reason; the
        // coordinator is expected to go back to the form with reason checksum mapped to CHECKSUM.
        transport.accountError = ApiException(400, "bad", null, json("""{"field":"iban","reason":"checksum"}"""))
        bankStep.submitAccount()
        val error = bankStep.state.value.accountErrorKey as BankAccountSubmitError.Invalid
        assertEquals(BankScreen.ACCOUNT_FORM, bankStep.state.value.screen)
        assertEquals("iban", error.field)
        assertEquals(BankAccountProblem.CHECKSUM, error.reason)
    }

    /** A fallback refused by the backend, sent through submitFallbackBody with the country set to ES. */
    private fun refusedFallback(error: Throwable, errors: MutableList<Unit> = mutableListOf()): BankState {
        // This fake transport is never called, because the request is passed in directly below.
        val bankStep = coordinator(FakeTransport(config), mutableListOf())
        // Writes the state flow directly to put the coordinator mid-submission for ES, the state
        // the failure path has to unwind.
        bankStep._state.update { it.copy(country = "ES", submitting = true) }
        bankStep.onError = { errors += Unit }
        // runBlocking because submitFallbackBody suspends; the request lambda always fails with
        // the given error.
        runBlocking { bankStep.submitFallbackBody({ Result.failure(error) }, "token", BankMethod.STATEMENT) }
        return bankStep.state.value
    }

    @Test
    fun anUnavailableFallbackIsRefusedForItsCountry() {
        // A 404 is recorded as method_not_available, STATEMENT is marked refused for ES,
        // submitting is cleared and no action error is raised.
        val state = refusedFallback(ApiException(404, "gone"))
        assertEquals("method_not_available", state.fallbackError)
        assertEquals(setOf(BankMethod.STATEMENT), state.refusedMethods["ES"])
        assertFalse(state.submitting)
        assertFalse(state.actionError)
    }

    @Test
    fun otherFallbackFailuresNameTheirCauseAndAreNotRefused() {
        // A 422 names validation_failed, and the ES entry exists but stays empty.
        val invalid = refusedFallback(ApiException(422, "bad"))
        assertEquals("validation_failed", invalid.fallbackError)
        assertEquals(emptySet<String>(), invalid.refusedMethods["ES"])
        assertFalse(invalid.actionError)

        // A 500 names request_failed and, unlike the refusals, sets actionError.
        val down = refusedFallback(ApiException(500, "down"))
        assertEquals("request_failed", down.fallbackError)
        assertTrue(down.actionError)

        val errors = mutableListOf<Unit>()
        // Only this call counts onError; a 403 is also validation_failed and is expected to
        // trigger onError exactly once.
        assertEquals("validation_failed", refusedFallback(ApiException(403, "no"), errors).fallbackError)
        assertEquals(1, errors.size)
    }
}
