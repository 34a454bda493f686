package me.didit.sdk.core.appcheck

import android.content.Context
import android.util.Log
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityException
import com.google.android.play.core.integrity.StandardIntegrityManager.PrepareIntegrityTokenRequest
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import me.didit.sdk.core.utils.SdkLogger

/**
 * The real token source, backed by Google Play Integrity (standard requests).
 *
 * THREADING: the provider is prepared under [lock] and cached for reuse.
 */
internal class PlayIntegrityTokenSource(
    context: Context,
) : IntegrityTokenSource {

    /**
     * Stored so the cached provider never refers to a shorter-lived context.
     */
    private val appContext: Context = context.applicationContext

    /** Own scope for the background warm-up. */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * A Mutex rather than a monitor, because preparation suspends on await while holding it.
     */
    private val lock = Mutex()

    /** Guarded by [lock]. */
    private var provider: StandardIntegrityTokenProvider? = null

    /**
     * Every failure except cancellation becomes a Failure outcome, so callers never see an
     * exception here.
     */
    override suspend fun requestToken(nonce: String): IntegrityOutcome = try {
        IntegrityOutcome.Token(tokenFor(nonce, canRetry = true))
    } catch (e: StandardIntegrityException) {
        // For example, status -9 maps to "play_services_unavailable", and -19 after the retry maps
        // to "provider_error:-19".
        IntegrityOutcome.Failure(errorCodeFor(e.statusCode))
    } catch (e: CancellationException) {
        // Coroutine-cancellation idiom: always rethrown, never converted.
        throw e
    } catch (e: TaskCancelledException) {
        IntegrityOutcome.Failure("provider_error:cancelled")
    } catch (e: Throwable) {
        if (SdkLogger.isEnabled()) {
            Log.w("DiditSDK", "[AppCheck] Play Integrity unavailable: ${e.javaClass.simpleName}")
        }
        IntegrityOutcome.Failure(UNSUPPORTED)
    }

    /**
     * Prepares (and thereby caches) the provider in the background, best-effort:
     * the result is discarded and a failure is swallowed. Returns immediately.
     */
    override fun warmUp() {
        scope.launch {
            // A failed warm-up leaves nothing cached, so requestToken prepares again.
            runCatching { provider() }
        }
    }

    /**
     * The provider, prepared under [lock] at most once and cached afterwards.
     */
    private suspend fun provider(): StandardIntegrityTokenProvider {
        return lock.withLock {
            // Returns from provider() itself; withLock is inline, so the lock is still released
            // and a cached provider skips preparation.
            provider?.let { return it }

            val manager = IntegrityManagerFactory.createStandard(appContext)
            val minted = manager.prepareIntegrityToken(
                PrepareIntegrityTokenRequest.builder()
                    .setCloudProjectNumber(CLOUD_PROJECT_NUMBER)
                    .build()
            ).await()
            // Cached only after prepare succeeds; if it throws, provider stays null and the next
            // call prepares again.
            provider = minted
            minted
        }
    }

    /**
     * Requests a token bound to [nonce], recovering once from an invalidated
     * provider (error code -19) with a freshly prepared one.
     *
     * [canRetry] is false on the second pass, so a second failure is final.
     */
    private suspend fun tokenFor(nonce: String, canRetry: Boolean): String {
        return try {
            val request = StandardIntegrityTokenRequest.builder().setRequestHash(nonce).build()
            val provider = provider()
            provider.request(request).await().token()
        } catch (
            e: StandardIntegrityException,
        ) {
            // -19: the cached provider is no longer valid.
            if (!canRetry || e.statusCode != -19) {
                throw e
            }
            // Clearing the cache makes the retry prepare a fresh provider instead of reusing the
            // invalidated one.
            lock.withLock {
                this.provider = null
            }
            // At most two attempts in total; a failure on this pass propagates to requestToken.
            tokenFor(nonce, canRetry = false)
        }
    }

    companion object {
        /** The Google Cloud project number used to prepare the provider. */
        const val CLOUD_PROJECT_NUMBER = 375372617656L

        const val UNSUPPORTED = "unsupported"

        /**
         * Maps Play Integrity error codes to outcome codes; codes meaning Play
         * services or the Play Store can't serve the request share one code.
         */
        fun errorCodeFor(errorCode: Int): String = when (errorCode) {
            -15, -14, -9, -6, -2, -1 -> "play_services_unavailable"
            else -> "provider_error:$errorCode"
        }
    }

}
