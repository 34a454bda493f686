package me.didit.sdk.features.sandbox

import android.util.Log
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.network.VerificationApiService
import me.didit.sdk.core.utils.SdkLogger
import me.didit.sdk.models.session.SessionStepData

/**
 * Thin facade around the sandbox-arm endpoint: builds the URL and payload, calls the backend,
 * updates the in-memory session and refreshes the session step.
 *
 * Uses the activity-scoped [VerificationApiService] and the per-session URL from
 * [ApiConfig.Endpoints.sandboxArm].
 */
internal object SandboxRepository {

    /**
     * Arms [scenarioSlug] on the current [DiditSdk] session and refreshes the session step so the
     * activity picks up the new flow. Network errors and unsuccessful responses return
     * [SandboxArmResult.Failed] instead of throwing.
     */
    suspend fun armScenario(scenarioSlug: String): SandboxArmResult {
        // Shared unclassified failure, returned when the SDK holds no API service or session, and
        // for any exception thrown below.
        val failed = SandboxArmResult.Failed(SandboxArmFailure(false, null))
        val api = DiditSdk.apiService ?: return failed
        val sessionId = DiditSdk.sessionId ?: return failed

        try {
            val url = me.didit.sdk.core.network.ApiConfig
                .url(me.didit.sdk.core.network.ApiConfig.Endpoints.sandboxArm(sessionId))
            val response = api.armSandboxScenario(url, SandboxArmPayload(scenarioSlug))

            // Only a non-success HTTP status counts as failure here; a successful response is
            // never inspected beyond its status.
            if (!response.raw().isSuccessful) {
                if (SdkLogger.isEnabled) {
                    Log.w(
                        "DiditSDK",
                        "[SandboxRepository] Arm failed (${response.raw().code}) for scenario=$scenarioSlug",
                    )
                }
                // A failed error-body read becomes null through runCatching, so classification
                // still runs with just the status code.
                val reason = classifySandboxArmFailure(
                    response.raw().code,
                    response.errorBody()?.runCatching { string() }?.getOrNull(),
                )
                // The scenario was already started: resync the session with the backend's state.
                if (reason.isAlreadyStarted) refreshSessionStep(api)
                return SandboxArmResult.Failed(reason)
            }
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) {
                Log.e("DiditSDK", "[SandboxRepository] Failed to arm scenario '$scenarioSlug': ${e.message}")
            }
            // The local session is left untouched on any exception, since the update happens only
            // after a successful response.
            return failed
        }

        // Apply the new scenario to the in-memory session, then refresh it from the server.
        DiditSdk.sessionStepData?.let {
            // Skipped when no step data is held yet; the server refresh below still runs.
            DiditSdk.updateSessionStepData(it.withUpdatedSandboxScenario(scenarioSlug))
        }
        // The refresh outcome is ignored: Armed is returned even if the refresh fails.
        refreshSessionStep(api)
        return SandboxArmResult.Armed
    }

    /**
     * Best effort: a non-success status, a null body or an exception keeps the current step data.
     * Exceptions are logged, not rethrown.
     */
    private suspend fun refreshSessionStep(api: VerificationApiService) {
        try {
            val response = api.getSessionStep(DiditSdk.getLanguageCode())
            if (response.raw().isSuccessful) {
                response.body()?.let { DiditSdk.updateSessionStepData(SessionStepData.from(it)) }
            }
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) {
                Log.w("DiditSDK", "[SandboxRepository] Session refresh failed: ${e.message}")
            }
        }
    }
}
