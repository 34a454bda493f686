package me.didit.sdk.core.appcheck

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withTimeoutOrNull
import me.didit.sdk.core.utils.SdkLogger

/**
 * Orchestrates one attestation attempt for a single sensitive upload.
 *
 * 1. **Challenge first.** The upload's digest binds the challenge fetched for
 *    this session and purpose.
 * 2. **Token bound to the digest.** The integrity provider is asked for a
 *    token over the digest of the upload and the challenge.
 *
 * A failed challenge request or a failing provider yields [AppCheckFields]
 * carrying an `error` instead of an exception; cancellation is rethrown. A
 * provider that stays silent for longer than `tokenTimeoutMs` (by default
 * [TOKEN_TIMEOUT_MS]) yields an error as well instead of stalling a
 * verification.
 */
internal class AppCheckAttestor(
    private val challenges: AppCheckChallengeSource,
    private val integrity: IntegrityTokenSource,
    private val appId: String,
    private val tokenTimeoutMs: Long = TOKEN_TIMEOUT_MS
) {
    companion object {
        /** Upper bound on the provider call. */
        const val TOKEN_TIMEOUT_MS = 5000L
    }

    suspend fun attest(upload: AppCheckUpload): AppCheckFields {
        // Any failure of the fetch other than cancellation is treated like an unavailable
        // challenge, so attest never throws for it.
        val challengeResult = try {
            challenges.fetch(upload.sessionToken, upload.challengePurpose)
        } catch (e: CancellationException) {
            // CancellationException extends Exception, so this catch must stay ahead of the
            // generic one.
            throw e
        } catch (e: Exception) {
            ChallengeResult.Unavailable
        }
        val challenge = when (val outcome = challengeResult) {
            is ChallengeResult.Challenge -> outcome.value

            // The attestation limit was reached: no challenge was issued, so no
            // token is requested and the fields are left out of the upload.
            ChallengeResult.LimitReached -> return AppCheckFields(
                challenge = null,
                appId = appId,
                token = null,
                error = null,
                omitted = true
            )

            ChallengeResult.Unavailable -> return AppCheckFields(
                challenge = null, appId = appId, token = null, error = "challenge_unavailable"
            )
        }

        // The digest needs the issued challenge, so it is computed only on the Challenge branch;
        // the early returns above never request a token.
        val digest = upload.digest(challenge)
        val outcome = try {
            // withTimeoutOrNull handles its own timeout and returns null, so a timeout reaches the
            // null branch below rather than either catch.
            withTimeoutOrNull(tokenTimeoutMs) { integrity.requestToken(digest) }
        } catch (e: CancellationException) {
            // Never swallow structured cancellation: it would keep running work inside
            // a scope that is being torn down instead of shutting down.
            throw e
        } catch (e: Exception) {
            // Only the exception's simple class name goes into the code, e.g.
            // "provider_error:IOException"; its message is dropped.
            IntegrityOutcome.Failure("provider_error:${e.javaClass.simpleName}")
        }

        val fields = when (outcome) {
            is IntegrityOutcome.Token -> AppCheckFields(
                challenge = challenge, appId = appId, token = outcome.value, error = null
            )
            is IntegrityOutcome.Failure -> AppCheckFields(
                challenge = challenge, appId = appId, token = null, error = outcome.code
            )
            // The provider did not answer within tokenTimeoutMs: resolve the upload
            // with an error instead of suspending the verification indefinitely.
            null -> AppCheckFields(
                challenge = challenge, appId = appId, token = null,
                error = "provider_error:timeout"
            )
        }

        // A non-null error is logged once, and only when SDK logging is on; a limit-reached result
        // has no error and is not logged.
        fields.error?.let {
            if (SdkLogger.isEnabled) {
                Log.w("DiditSDK", "[AppCheck] No token for this upload: $it")
            }
        }
        return fields
    }
}
