package me.didit.sdk.features.idmethods

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.network.ApiException
import me.didit.sdk.core.network.SessionJsonClient
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.WalletProvider
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

/**
 * Stateless apart from the shared Gson instance, so every call depends only on its arguments and
 * the session token.
 */
internal object IdMethodsApi : IdMethodsTransport {
    /**
     * In milliseconds: 2000L is two seconds.
     */
    const val WALLET_STATUS_POLL_INTERVAL_MS = 2000L

    /** Query parameter naming the wallet verification on status polls. */
    private const val WALLET_VERIFICATION_ID_PARAM = "wallet_verification_id"

    private val gson = Gson()

    /** Runs [block] through the shared session JSON client, wrapping the outcome in a [Result]. */
    private suspend fun <T> runApiCall(block: suspend () -> T): Result<T> =
        SessionJsonClient.call("IdMethodsApi", block)

    /** Returns the Connect ID bank directory. */
    override suspend fun connectIdBanks(): Result<List<ConnectIdBank>> = ConnectIdDirectory.banks()

    /** Polls the session-scoped lookup status. */
    override suspend fun lookupStatus(sessionToken: String): Result<IdLookupResponse> = runApiCall {
        val request = SessionJsonClient.get(
            ApiConfig.url("/v1/kyc/id-verification/lookup/status/"),
            sessionToken,
        )
        // Failures from executeForJson or parsing propagate to runApiCall, which returns them as a
        // failed Result.
        parseLookup(executeForJson(request))
    }

    override suspend fun startWallet(
        sessionToken: String,
        walletId: String,
        country: String,
        device: WalletDevice,
        returnUrl: String,
        authorisationServerId: String?,
    ): Result<WalletStartResult> = runApiCall {
        // Optional keys are added below only when present, so the body never carries them as null.
        val body = mutableMapOf<String, Any>(
            "wallet_id" to walletId,
            "country" to country,
            "device" to device.value,
            "return_url" to returnUrl,
            "locale" to DiditSdk.languageCode,
            "platform" to NATIVE_PLATFORM,
        )
        // Send the app's Android origin when it can be derived from the context.
        DiditSdk.applicationContext?.let { ctx ->
            DigitalCredentials.androidOrigin(ctx)?.let { body["android_origin"] = it }
        }
        // Only sent when the caller selected an authorisation server.
        if (authorisationServerId != null) {
            body["authorisation_server_id"] = authorisationServerId
        }
        parseWalletStart(
            executeForJson(buildJsonRequest(ApiConfig.url("/v1/kyc/id-verification/wallet/start/"), body, sessionToken)),
            walletId,
            device,
        )
    }

    override suspend fun walletStatus(sessionToken: String, walletVerificationId: String): Result<WalletStatusResult> =
        runApiCall {
            val request = SessionJsonClient.get(
                ApiConfig.url("/v1/kyc/id-verification/wallet/status/"),
                sessionToken,
                mapOf(WALLET_VERIFICATION_ID_PARAM to walletVerificationId),
            )
            parseWalletStatus(executeForJson(request))
        }

    override suspend fun walletAction(
        sessionToken: String,
        walletVerificationId: String,
        action: WalletAction,
        personalCode: String?,
        phoneNumber: String?,
        credentialResponse: JsonObject?,
    ): Result<WalletActionResult> = runApiCall {
        // personal_code, phone_number and response are included only when the caller supplies
        // them.
        val body = mutableMapOf<String, Any>(
            "wallet_verification_id" to walletVerificationId,
            "action" to action.value,
        )
        if (personalCode != null) body["personal_code"] = personalCode
        if (phoneNumber != null) body["phone_number"] = phoneNumber
        // The wallet's Digital Credentials response (a JSON object) rides in
        // the action body
        if (credentialResponse != null) body["response"] = credentialResponse
        parseWalletAction(
            executeForJson(buildJsonRequest(ApiConfig.url("/v1/kyc/id-verification/wallet/action/"), body, sessionToken)),
        )
    }

    /**
     * Submits the lookup for [country] with the gathered [fields] and, when
     * present, the captured [selfie].
     */
    override suspend fun submitLookup(
        sessionToken: String,
        country: String,
        fields: Map<String, String>,
        selfie: String?,
    ): Result<IdLookupResponse> = runApiCall {
        val body = mutableMapOf<String, Any>(
            "country" to country,
            "fields" to fields,
            "locale" to DiditSdk.languageCode,
        )
        // A missing selfie leaves the key out of the body entirely.
        if (selfie != null) body["selfie"] = selfie
        parseLookup(executeForJson(buildJsonRequest(ApiConfig.url("/v1/kyc/id-verification/lookup/"), body, sessionToken)))
    }

    /** Platform value sent in native id-methods request bodies. */
    private const val NATIVE_PLATFORM = "android"

    /**
     * Normalises the lookup response into the shared [IdLookupResponse].
     * Without an outcome, a reply carrying a verification id is still running
     * ([IdLookupResponse.Pending]) and one carrying a `next_step` advances the
     * flow ([IdLookupResponse.StepAdvanced]). Everything else yields an
     * [IdLookupResponse.Attempt].
     */
    fun parseLookup(json: JsonObject): IdLookupResponse {
        // Gson leaves fields missing from the reply as null, which the checks below rely on.
        val raw = gson.fromJson(json, IdLookupResponseRaw::class.java)
        // Only an outcome-less reply can be Pending or StepAdvanced. A reply with an outcome is
        // always an Attempt, even when it also has next_step.
        if (raw.outcome == null) {
            val verificationId = raw.verificationId
            // A verification id wins over next_step: a reply carrying both is reported as Pending.
            if (!verificationId.isNullOrEmpty()) {
                return IdLookupResponse.Pending(verificationId)
            }
            if (!raw.nextStep.isNullOrEmpty()) {
                return IdLookupResponse.StepAdvanced(gson.fromJson(json, NextStepResponse::class.java))
            }
        }
        // A reply with a non-null `valid` field is decoded as the full
        // completion envelope; a decode failure is logged and leaves it null.
        val envelope = json.takeIf { it.has("valid") && !it["valid"].isJsonNull }
            ?.let { runCatching { gson.fromJson(it, NextStepResponse::class.java) }
                .onFailure { error ->
                    if (SdkLogger.isEnabled) {
                        // The decode failure is only logged when SDK logging is enabled; the
                        // attempt is still returned without an envelope.
                        Log.w(
                            "DiditSDK",
                            "[IdMethodsApi] Lookup completion envelope failed to decode: ${error.message}",
                        )
                    }
                }
                .getOrNull() }
        return IdLookupResponse.Attempt(
            IdLookupResult(
                raw.verificationId,
                LookupOutcome.from(raw.outcome),
                LookupNextAction.from(raw.nextAction),
                raw.attemptsUsed,
                raw.maxAttempts,
                raw.nextStep,
                envelope,
            ),
        )
    }

    /**
     * Normalises a wallet `action` reply. A reply with a `next_step` and no
     * `outcome` advances the flow ([WalletActionResult.StepAdvanced]); any
     * other reply carries {completed, verification_code} and yields
     * [WalletActionResult.Answer].
     */
    fun parseWalletAction(json: JsonObject): WalletActionResult {
        // A next_step that is an object, array or JSON null reads as null, so only a string value
        // can advance the flow.
        val nextStep = json.get("next_step")?.takeIf { it.isJsonPrimitive }?.asString
        // Unlike the status parser, any `outcome` key blocks the step advance here, even one set
        // to JSON null.
        if (!json.has("outcome") && !nextStep.isNullOrEmpty()) {
            return WalletActionResult.StepAdvanced(gson.fromJson(json, NextStepResponse::class.java))
        }
        val raw = gson.fromJson(json, WalletActionResponseRaw::class.java)
        // A missing or null `completed` reads as false, and a blank verification code becomes
        // null.
        return WalletActionResult.Answer(
            completed = raw.completed == true,
            verificationCode = raw.verificationCode?.takeUnless { it.isBlank() },
        )
    }

    /**
     * Normalises a wallet `status` reply: a reply with a `next_step` and no
     * `outcome` advances the flow ([WalletStatusResult.StepAdvanced]); any
     * other reply yields [WalletStatusResult.Status].
     */
    fun parseWalletStatus(json: JsonObject): WalletStatusResult {
        // An explicit JSON null outcome counts as absent here, so such a reply can still advance
        // the step.
        val hasOutcome = json.has("outcome") && !json.get("outcome").isJsonNull
        val nextStep = json.get("next_step")?.takeIf { it.isJsonPrimitive }?.asString
        if (!hasOutcome && !nextStep.isNullOrEmpty()) {
            return WalletStatusResult.StepAdvanced(gson.fromJson(json, NextStepResponse::class.java))
        }
        val raw = gson.fromJson(json, WalletStatusResponseRaw::class.java)
        // Missing fields degrade to empty values instead of failing: an absent id becomes "" and
        // an absent provider becomes an empty WalletProvider.
        return WalletStatusResult.Status(
            walletVerificationId = raw.walletVerificationId ?: "",
            provider = raw.provider?.let { WalletProvider.from(it) } ?: WalletProvider("", ""),
            outcome = WalletOutcome.from(raw.outcome),
            nextAction = WalletNextAction.from(raw.nextAction),
            currentStep = raw.currentStep,
            inApp = raw.interaction == "in_app",
            verificationCode = raw.verificationCode?.takeUnless { it.isBlank() },
        )
    }

    /**
     * A wallet start without a verification id, or with nothing to hand off
     * (no web sign-in URL outside the in-app and digital credentials flows,
     * or a digital credentials flow without its request), is treated as an
     * API failure.
     */
    fun parseWalletStart(json: JsonObject, walletId: String, device: WalletDevice): WalletStartResult {
        val raw = gson.fromJson(json, WalletStartResponseRaw::class.java)
        val verificationId = raw.walletVerificationId
        val completedInApp = raw.interaction == "in_app"
        // Drop an authorize_url that does not parse as a URL
        val walletUrl = raw.authorizeUrl?.takeIf { it.toHttpUrlOrNull() != null }
        // A digital_credentials handoff is valid only when its request object
        // rides in the digital_credentials block.
        val isDigitalCredentials = raw.interaction == "digital_credentials"
        // Kept only when the interaction is digital_credentials and `request` is a JSON object; it
        // is passed on as serialised JSON text, not as a JsonObject.
        val digitalCredentialRequest = raw.digitalCredentials
            ?.get("request")?.takeIf { isDigitalCredentials && it.isJsonObject }?.toString()
        // Any one of these rejects the reply. A blank id always fails. A digital_credentials
        // interaction fails without its request object. Any other interaction except in_app fails
        // without a parseable authorize_url, so an in_app reply needs no URL.
        if (verificationId.isNullOrBlank() ||
            (isDigitalCredentials && digitalCredentialRequest == null) ||
            (!completedInApp && !isDigitalCredentials && walletUrl == null)
        ) {
            // The HTTP call itself succeeded, so the exception carries status 200; runApiCall
            // turns it into a failed Result rather than a crash.
            throw ApiException(200, "Wallet start response is missing a web sign-in to open")
        }
        // Without a provider in the reply, the requested walletId fills both provider fields.
        return WalletStartResult(
            walletVerificationId = verificationId,
            provider = raw.provider?.let { WalletProvider.from(it) } ?: WalletProvider(walletId, walletId),
            authorizeUrl = walletUrl,
            // Echo the requested device back on the handoff
            device = device,
            inApp = completedInApp,
            verificationCode = raw.verificationCode?.takeUnless { it.isBlank() },
            digitalCredentialsRequest = digitalCredentialRequest?.takeIf { isDigitalCredentials },
        )
    }

    /** Builds a session-authenticated JSON POST request. */
    fun buildJsonRequest(url: String, body: Map<String, Any>, sessionToken: String): Request =
        SessionJsonClient.post(url, body, sessionToken)

    fun executeForJson(request: Request): JsonObject = SessionJsonClient.execute(request)
}
