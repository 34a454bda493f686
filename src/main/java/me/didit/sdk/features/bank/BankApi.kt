/*
 * Maps the bank-verification endpoints onto HTTP requests and decodes each JSON reply into a
 * BankAnswer. Most endpoints run inside SessionJsonClient.call: they build a GET or POST with the
 * session token, execute it, and hand the resulting JsonObject to one of the parse functions. The
 * remaining endpoints delegate the whole exchange to BankFallbackApi. Each parse function first
 * checks for the key its payload must carry. When that key is absent and the body names a
 * non-empty next_step, it returns BankAnswer.StepAdvanced instead of a value, so callers must
 * handle both outcomes. One Gson instance is shared by all decoding.
 */
package me.didit.sdk.features.bank

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.network.ApiException
import me.didit.sdk.core.network.SessionJsonClient
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.NextStepResponse
import java.math.BigDecimal

/**
 * The bank transport's network client.
 *
 * Carries no business logic: it maps the bank endpoints onto [SessionJsonClient] and [BankFallbackApi]
 * and decodes each response envelope. Every endpoint function takes the session token explicitly.
 */
internal object BankApi : BankTransport {

    /**
     * Passed to every SessionJsonClient.call here and used as the prefix of the status debug log.
     */
    private const val TAG = "BankApi"

    /**
     * Reused by every parse function; Gson instances are thread-safe, so concurrent coroutines can
     * share it.
     */
    private val gson = Gson()

    /**
     * Turns a reply into StepAdvanced when it carries a next_step name, and returns null
     * otherwise. Callers invoke it only when their own payload key is missing, so a body
     * containing both the payload and next_step is decoded as a value.
     */
    private fun fence(json: JsonObject): BankAnswer.StepAdvanced? {
        // The name itself is discarded; only its presence decides. An empty string counts as
        // absent, so the reply falls through to normal decoding.
        nextStepName(json) ?: return null
        // The whole envelope is decoded as NextStepResponse. A Gson failure here propagates to the
        // calling parse function.
        val step = gson.fromJson(json, NextStepResponse::class.java)
        return BankAnswer.StepAdvanced(step)
    }

    /** Returns the session's non-empty `next_step` name, or null when it is absent or not a primitive. */
    private fun nextStepName(json: JsonObject): String? {
        // A missing key gives null. An explicit JSON null is a JsonNull, which is not a primitive,
        // so it also gives null below.
        val element = json.get("next_step") ?: return null
        // Numbers and booleans are primitives too, so `"next_step": 3` yields the name "3".
        return element.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotEmpty() }
    }

    // region Endpoints

    /** The connection-capabilities configuration. GET /config/. */
    override suspend fun config(sessionToken: String): Result<BankAnswer<BankConfig>> = SessionJsonClient.call(TAG) {
        // The reply goes through parseConfig, which may return StepAdvanced instead of a config.
        val request = SessionJsonClient.get(ApiConfig.url("/v2/session/bank-verification/config/"), sessionToken)
        parseConfig(SessionJsonClient.execute(request))
    }

    /** The bank institutions list. GET /institutions/. */
    override suspend fun institutions(sessionToken: String, country: String?, query: String?): Result<BankAnswer<BankInstitutions>> =
        SessionJsonClient.call(TAG) {
            // country and query go into the query map as given, even when null.
            val request = SessionJsonClient.get(
                ApiConfig.url("/v2/session/bank-verification/institutions/"),
                sessionToken,
                mapOf("country" to country, "q" to query),
            )
            // Rows that fail conversion are dropped in parseInstitutions rather than failing the
            // call.
            parseInstitutions(SessionJsonClient.execute(request))
        }

    /** Starts a connection with the chosen institution. POST /start/. */
    override suspend fun start(
        sessionToken: String, institution: BankInstitution, returnUrl: String,
    ): Result<BankAnswer<BankStart>> = start(
        sessionToken,
        mapOf("institution_id" to institution.id, "country" to institution.country),
        returnUrl,
    )

    /** Starts an account lookup for the country. POST /start/. */
    override suspend fun startAccountLookup(
        sessionToken: String, country: String, returnUrl: String,
    ): Result<BankAnswer<BankStart>> = start(
        sessionToken,
        mapOf("method" to "account_lookup", "country" to country),
        returnUrl,
    )

    /**
     * Shared by start and startAccountLookup. The selection map decides how the attempt is
     * identified: either institution_id plus country, or method account_lookup plus country.
     */
    private suspend fun start(
        sessionToken: String,
        selection: Map<String, String>,
        returnUrl: String,
    ): Result<BankAnswer<BankStart>> = SessionJsonClient.call(TAG) {
        // Map `+` lets right-hand keys win. The three keys added here never collide with the
        // selection keys passed by the two callers. The language code is read at call time, so it
        // reflects the SDK language when the request is made.
        val body: Map<String, Any?> = selection + mapOf(
            "return_url" to returnUrl,
            "platform" to "android",
            "locale" to DiditSdk.getLanguageCode(),
        )
        // The same session token that authenticates the request travels with every start variant.
        val request = SessionJsonClient.post(ApiConfig.url("/v2/session/bank-verification/start/"), body, sessionToken)
        // Only ApiException is caught. Such exceptions are rethrown with the same status and error
        // codes but the fixed message "Bank start failed". Other exceptions propagate unchanged to
        // SessionJsonClient.call.
        try {
            parseStart(SessionJsonClient.execute(request))
        } catch (e: ApiException) {
            // Re-raised with a generic message, keeping the status and error codes.
            throw ApiException(e.statusCode, "Bank start failed", e.errorCode)
        }
    }

    /** Submits the account details the institution requests. */
    override suspend fun submitAccount(
        sessionToken: String, verificationId: String, body: Map<String, String>,
    ): Result<BankAnswer<BankStatus>> = BankFallbackApi.post(
        ApiConfig.Endpoints.bankSubmitAccount(verificationId), sessionToken, body,
    )

    /** Submits the credentials the institution requests. */
    override suspend fun submitCredentials(
        sessionToken: String, verificationId: String, credentials: Map<String, String>,
    ): Result<BankAnswer<BankStatus>> = BankFallbackApi.post(
        ApiConfig.Endpoints.bankSubmitCredentials(verificationId),
        sessionToken,
        mapOf("credentials" to credentials),
    )

    /** The bank connection status. GET. */
    override suspend fun status(sessionToken: String, verificationId: String): Result<BankAnswer<BankStatus>> =
        SessionJsonClient.call(TAG) {
            // The path comes from ApiConfig.Endpoints and is turned into a full URL with
            // ApiConfig.url, unlike the fallback endpoints, which pass paths to BankFallbackApi.
            val request = SessionJsonClient.get(ApiConfig.url(ApiConfig.Endpoints.bankStatus(verificationId)), sessionToken)
            parseStatus(SessionJsonClient.execute(request))
        }

    /** Continues without bank verification; blank values are left out of the body. POST /continue/. */
    override suspend fun skip(sessionToken: String, country: String?, institutionId: String?): Result<NextStepResponse?> =
        SessionJsonClient.call(TAG) {
            // Both null and blank values are removed. For example, skip(token, "ES", "  ") sends
            // only {"country": "ES"}, and skip(token, null, null) sends an empty body.
            val body = mapOf("country" to country, "institution_id" to institutionId)
                .filterValues { !it.isNullOrBlank() }
            val request = SessionJsonClient.post(ApiConfig.url("/v2/session/bank-verification/continue/"), body, sessionToken)
            // Unlike the other endpoints, this one has no fence check. The result is the decoded
            // step or null.
            val json = SessionJsonClient.execute(request)
            // A reply without a usable next_step yields a successful null rather than an error. A
            // decode failure on a reply that does name a step propagates into call.
            if (nextStepName(json) != null) gson.fromJson(json, NextStepResponse::class.java) else null
        }

    /** Uploads the chosen statement. */
    override suspend fun uploadStatement(
        sessionToken: String, country: String?, statement: BankStatement,
    ): Result<BankAnswer<BankStatus>> = BankFallbackApi.upload(sessionToken, country, statement)

    /** Requests microdeposits. POST /microdeposits/. */
    override suspend fun sendDeposits(
        sessionToken: String, country: String, input: BankDepositInput,
    ): Result<BankAnswer<BankStatus>> = BankFallbackApi.post(
        "/v2/session/bank-verification/microdeposits/", sessionToken, input.payload(country),
    )

    /** The microdeposit verification amounts. */
    override suspend fun verifyDeposits(
        sessionToken: String, verificationId: String, amounts: List<BigDecimal>,
    ): Result<BankAnswer<BankStatus>> = BankFallbackApi.post(
        ApiConfig.Endpoints.bankVerifyDeposits(verificationId),
        sessionToken,
        mapOf("amounts" to amounts),
    )

    /** The account-holder confirmation. */
    override suspend fun confirmHolder(
        sessionToken: String, verificationId: String, rematch: Boolean,
    ): Result<BankAnswer<BankStatus>> = BankFallbackApi.post(
        ApiConfig.Endpoints.bankConfirmHolder(verificationId),
        sessionToken,
        mapOf("confirmed" to rematch),
    )

    /** Selects one of the connection's accounts. */
    override suspend fun selectAccount(
        sessionToken: String, verificationId: String, accountId: String,
    ): Result<BankAnswer<BankStatus>> = SessionJsonClient.call(TAG) {
        val request = SessionJsonClient.post(
            ApiConfig.url(ApiConfig.Endpoints.bankSelectAccount(verificationId)),
            mapOf("account_id" to accountId),
            sessionToken,
        )
        parseStatus(SessionJsonClient.execute(request))
    }

    /** Abandons the attempt. */
    override suspend fun cancel(sessionToken: String, verificationId: String): Result<BankAnswer<BankStatus>> =
        SessionJsonClient.call(TAG) {
            val request = SessionJsonClient.post(ApiConfig.url(ApiConfig.Endpoints.bankCancel(verificationId)), emptyMap(), sessionToken)
            parseStatus(SessionJsonClient.execute(request))
        }

    // endregion

    // region Parsing

    /** Decodes POST /start/: the new attempt and, on the account door, the form to render. */
    @Throws(ApiException::class)
    fun parseStart(json: JsonObject): BankAnswer<BankStart> {
        // Example: {"next_step": "face"} with no bank_verification_id returns StepAdvanced.
        // {"bank_verification_id": "v1", "next_step": "face"} is decoded as a start.
        if (!json.has("bank_verification_id")) fence(json)?.let { return it }
        // The catch covers every throw inside this block, including the explicit ones. Any failure
        // therefore surfaces as BankLauncher.invalid().
        return try {
            val dto = gson.fromJson(json, BankStartRaw::class.java)
            // A missing or blank identifier makes the whole start invalid.
            val verificationId = dto.verificationId?.takeIf { it.isNotBlank() } ?: throw BankLauncher.invalid()
            // A null result from of means the field list could not be read, which is invalid. An
            // empty list means no account form was requested.
            val bankAccountFields = BankAccountFields.INSTANCE.of(json) ?: throw BankLauncher.invalid()
            // A non-empty account form takes precedence; the launcher and credential fields are
            // then ignored.
            val launcher = if (bankAccountFields.isNotEmpty()) {
                BankLauncher.AccountForm(bankAccountFields)
            } else {
                // The launcher element is used only when it is a JSON object. Otherwise parse
                // receives null and has authorizeUrl as its fallback URL.
                BankLauncher.parse(
                    json = dto.launcher?.takeIf { it.isJsonObject }?.asJsonObject,
                    fallbackUrl = dto.authorizeUrl,
                    fields = BankCredentialFields.INSTANCE.of(json),
                )
            }
            BankAnswer.Value(BankStart(verificationId = verificationId, launcher = launcher))
        } catch (e: Exception) {
            // Any decoding failure is reported as an invalid start.
            throw BankLauncher.invalid()
        }
    }

    /** Decodes the connection envelope: the snapshot, and the NextStepResponse on completion. */
    fun parseStatus(json: JsonObject): BankAnswer<BankStatus> {
        // Same guard as parseStart, keyed on the connection object.
        if (!json.has("connection")) fence(json)?.let { return it }
        // Not wrapped in a catch, so a decode failure here leaves parseStatus and is handled by
        // the caller's SessionJsonClient.call.
        val dto = gson.fromJson(json, BankStatusRaw::class.java)
        // A completion is decoded only when next_step is named. A decode failure becomes null, so
        // the status snapshot is still returned.
        val completion = if (nextStepName(json) != null) {
            runCatching { gson.fromJson(json, NextStepResponse::class.java) }
                .onFailure { e ->
                    if (SdkLogger.isEnabled) {
                        // Logged only while SdkLogger is enabled, and only the exception message
                        // is included.
                        Log.d("DiditSDK", "[$TAG] Status completion envelope failed to decode: ${e.message}")
                    }
                }
                .getOrNull()
        } else {
            null
        }
        // Missing counts default to 0. Account rows without a non-empty id are dropped, and
        // missing names or masks become "". When the top-level attemptsLeft is present it
        // overrides the one inside microdeposits. For example, attemptsLeft 1 with
        // microdeposits.attemptsLeft 3 gives 1. continueOffered is true only for an explicit true.
        return BankAnswer.Value(
            BankStatus(
                verificationId = dto.verificationId.orEmpty(),
                connectionStatus = dto.connection?.status,
                reasonCode = dto.connection?.reasonCode,
                institution = dto.connection?.institution?.toInstitution(),
                ownershipResult = dto.ownership?.result,
                accountMask = dto.ownership?.accountMask,
                accounts = dto.accounts
                    ?.mapNotNull { account ->
                        account.accountId?.takeIf { id -> id.isNotEmpty() }?.let { id ->
                            BankAccountOption(id, account.name.orEmpty(), account.mask.orEmpty())
                        }
                    }
                    .orEmpty(),
                nextAction = dto.nextAction,
                attemptsUsed = dto.attemptsUsed ?: 0,
                maxAttempts = dto.maxAttempts ?: 0,
                completion = completion,
                closeMatch = dto.closeMatch,
                microdeposits = dto.microdeposits?.let { it.copy(attemptsLeft = dto.attemptsLeft ?: it.attemptsLeft) },
                fallbacks = dto.fallbacks.orEmpty(),
                holderCount = dto.holderCount,
                refusalCode = dto.refusalCode,
                method = dto.connection?.method,
                accountFields = BankAccountFields.INSTANCE.of(json).orEmpty(),
                credentialFields = BankCredentialFields.INSTANCE.of(json).orEmpty(),
                continueOffered = dto.continueOffered == true,
                accountCheckAttemptsUsed = dto.accountCheckAttemptsUsed,
                accountCheckMaxAttempts = dto.accountCheckMaxAttempts,
            ),
        )
    }

    /** Decodes the config response; scopes and flags count only when explicitly true. */
    fun parseConfig(json: JsonObject): BankAnswer<BankConfig> {
        // Same guard as the other parsers, keyed on countries.
        if (!json.has("countries")) fence(json)?.let { return it }
        val dto = gson.fromJson(json, BankConfigRaw::class.java)
        // Each scope counts only when its value equals true. A missing scope, a false, or a null
        // all give false.
        val scopes = dto.scopes.orEmpty()
        // Countries are upper-cased. When continue_without_bank is present, allowSkip is true only
        // for "from_start", and any other value gives false even if allow_skip is true. Only when
        // continue_without_bank is absent does allow_skip decide. A blank referenceName becomes
        // null, and a missing timeout becomes 15 minutes.
        return BankAnswer.Value(
            BankConfig(
                countries = dto.countries.orEmpty().map { it.uppercase() },
                scopes = BankScopes(
                    ownership = scopes["ownership"] == true,
                    identifiers = scopes["identifiers"] == true,
                    balances = scopes["balances"] == true,
                    transactions = scopes["transactions"] == true,
                    income = scopes["income"] == true,
                ),
                allowSkip = dto.continueWithoutBank?.let { it == CONTINUE_FROM_START } ?: (dto.allowSkip == true),
                maxAttempts = dto.maxAttempts ?: 0,
                connectionTimeoutMinutes = dto.connectionTimeoutMinutes ?: DEFAULT_CONNECTION_TIMEOUT_MINUTES,
                showMatchResult = dto.showMatchResult == true,
                countryDetails = dto.countryDetails.orEmpty(),
                referenceName = dto.referenceName?.trim()?.takeIf { it.isNotEmpty() },
            ),
        )
    }

    /** Decodes the institutions list; rows that do not convert are skipped. */
    fun parseInstitutions(json: JsonObject): BankAnswer<BankInstitutions> {
        // Same guard as the other parsers, keyed on institutions.
        if (!json.has("institutions")) fence(json)?.let { return it }
        val dto = gson.fromJson(json, BankInstitutionsRaw::class.java)
        // Both lists are filtered the same way, dropping every row whose toInstitution returns
        // null. Missing lists become empty.
        return BankAnswer.Value(
            BankInstitutions(
                institutions = dto.institutions.orEmpty().mapNotNull { it.toInstitution() },
                popular = dto.popular.orEmpty().mapNotNull { it.toInstitution() },
            ),
        )
    }

    // endregion

    /** The connection timeout used when the config leg omits it. */
    const val DEFAULT_CONNECTION_TIMEOUT_MINUTES = 15
    /** The `continue_without_bank` value that allows skipping before any attempt. */
    private const val CONTINUE_FROM_START = "from_start"
    /**
     * The debounce delay for institution searches, 300 milliseconds.
     */
    const val SEARCH_DEBOUNCE_MS = 300L
    /**
     * The status poll interval, two seconds.
     */
    const val STATUS_POLL_INTERVAL_MS = 2_000L
}
