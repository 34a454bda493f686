package me.didit.sdk.features.consent

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.network.ApiClient
import me.didit.sdk.core.network.EventService
import me.didit.sdk.core.network.SdkUserAgent
import me.didit.sdk.core.network.StepRecovery
import me.didit.sdk.core.network.VerificationApi
import me.didit.sdk.core.utils.DeviceIdentifier
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.SessionStatus
import me.didit.sdk.models.session.SessionCurrentStep

// Submits the session's biometric data consent decision and settles the
// locally held session state with the outcome.
object BiometricConsent {

    // Version of the consent text sent along with each decision.
    const val TEXT_VERSION = "bio-consent-2026-10-12"

    /**
     * These strings are sent as the decision and stored as the local consent status; only a
     * decline ends the flow on success.
     */
    const val OUTCOME_GIVEN = "given"
    const val OUTCOME_DECLINED = "declined"

    const val SHORTEST_RETENTION_MONTHS = 12

    /** Fallback used when the session's `biometric_consent` block has no usable `policy_url`. */
    const val PRIVACY_NOTICE_URL =
        "https://sdk-vendor.example/legal/biometric-data-policy"

    internal val userAgent: String get() = SdkUserAgent.INSTANCE.value

    private val gson = Gson()

    /**
     * Missing session data or a missing consent block counts as not pending.
     */
    fun isPending(): Boolean = DiditSdk.sessionStepData?.biometricConsent?.isPending == true

    /** The consent URL: `policy_url` from `biometric_consent` unless blank, else [PRIVACY_NOTICE_URL]. */
    fun policyUrl(): String =
        DiditSdk.sessionStepData?.biometricConsent?.policyUrl
            ?.takeIf { it.isNotBlank() } ?: PRIVACY_NOTICE_URL

    /** POST the decision together with a SHA-256 hash of [items] joined by newline.
     *  On success the decision is settled locally; on failure the session is read
     *  back to find out whether the decision was applied. */
    suspend fun submit(decision: String, items: List<String>): BiometricConsentResult {
        // Without a session token or application context nothing is sent, and the result is a
        // non-connection failure.
        val token = ApiClient.getSessionToken()
            ?: return BiometricConsentResult.Failed(connection = false)
        val ctx = DiditSdk.applicationContext
            ?: return BiometricConsentResult.Failed(connection = false)
        // The hash follows item order: ["a", "b"] hashes the UTF-8 bytes of "a\nb", so reordering
        // the items changes it.
        val hash = EventService.sha256Hash(items.joinToString("\n").toByteArray(Charsets.UTF_8))
        val body = mapOf(
            "decision" to decision,
            "text_version" to TEXT_VERSION,
            "text_hash" to hash,
            "locale" to DiditSdk.languageCode,
            "user_agent" to userAgent,
            "policy_url" to policyUrl(),
            "step" to DiditSdk.sessionStepData?.currentStepName,
        )
        // Only the network call runs on the IO dispatcher; the result is handled on the caller's
        // context.
        val result = withContext(Dispatchers.IO) {
            VerificationApi.biometricConsentSubmit(
                token, body, DeviceIdentifier.getDeviceId(ctx), userAgent,
            )
        }
        return result.fold(
            onSuccess = { settled -> settle(decision, settled) },
            onFailure = { boom -> recover(decision, boom) },
        )
    }

    /** After a failed submit that was not a connection failure, read the session
     *  back: a finished session ends the flow, and a given decision that the
     *  backend no longer reports as pending counts as given. */
    private suspend fun recover(decision: String, boom: Throwable): BiometricConsentResult {
        // Connection failures skip the read-back and are reported as connection failures.
        if (StepRecovery.classify(boom) == StepRecovery.PostFailureOutcome.CONNECTION_FAILED) {
            return BiometricConsentResult.Failed(connection = true)
        }
        if (SdkLogger.isEnabled) Log.w("ExampleSDK",
            "[BiometricConsent] Submit failed, reading the session back: ${boom.message}")
        val current = StepRecovery.fetchCurrentStep("biometric_consent")
            ?: return BiometricConsentResult.Failed(connection = false)
        // A final session status ends the flow whatever decision was sent.
        if (current.status.isFinal) {
            return BiometricConsentResult.Ended(finished(current.status))
        }
        // Only a given decision can be confirmed from the read-back; a decline that was not
        // confirmed stays Failed.
        if (decision == OUTCOME_GIVEN) {
            val consent = current.biometricConsent
            if (consent == null || !consent.isPending) return BiometricConsentResult.Given
        }
        return BiometricConsentResult.Failed(connection = false)
    }

    /** Store the decision as the local consent status. A decline ends with the
     *  response's `next_step` when present, else with a declined, finished step. */
    private fun settle(decision: String, settled: JsonObject): BiometricConsentResult {
        val sdk = DiditSdk
        val existing = sdk.sessionStepData
        if (existing != null) {
            val updated = (existing.biometricConsent
                ?: BiometricConsentBlock(required = true)).copy(status = decision)
            sdk.updateSessionStepData(existing.withUpdatedBiometricConsent(updated))
        }
        if (decision == OUTCOME_DECLINED) {
            // The whole response object is parsed as the step, not just its next_step member.
            val nextStepJson = settled.takeIf { it.has("next_step") }
            val next = nextStepJson?.let { gson.fromJson(it, NextStepResponse::class.java) }
                ?: finished(SessionStatus.DECLINED)
            return BiometricConsentResult.Ended(next)
        }
        return BiometricConsentResult.Given
    }

    private fun finished(status: SessionStatus) = NextStepResponse(
        status = status.jsonValue,
        valid = true,
        nextStep = SessionCurrentStep.FINISHED.value,
    )
}
