package me.didit.sdk.features.idmethods

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.CancellationSignal
import android.util.Base64
import android.util.Log
import java.security.MessageDigest
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.utils.SdkLogger
import unnamed.CredentialCallback
import unnamed.CredentialException
import unnamed.CredentialInterruptedException
import unnamed.CredentialOption
import unnamed.CredentialPayload
import unnamed.CredentialProviderFactory
import unnamed.CredentialRequest
import unnamed.CredentialResponse
import unnamed.NoProviderException
import unnamed.PlayServicesUtil
import unnamed.PlayServicesVersion
import unnamed.UserCancelledException

/**
 * On-device Digital Credentials via the Credential Manager. API 28+; surfaced only when the
 * device can run the ceremony.
 */
internal object DigitalCredentials {

    /**
     * Only this method id is gated on device availability; isOffered returns true for every other
     * method.
     */
    const val WALLET_ID = "google_wallet"
    const val INTERACTION = "digital_credentials"

    /** Lowest API level the ceremony runs on. */
    private const val MIN_SDK = 28

    /**
     * When set, replaces the device check in [isAvailable].
     */
    internal var availabilityOverride: Boolean? = null

    /**
     * Whether this device can run the ceremony: API 28+, an application context, and Google Play
     * Services available. [availabilityOverride] takes precedence when set.
     */
    val isAvailable: Boolean
        get() {
            // The override is returned before any device check, so it applies even below API 28 or
            // without an application context.
            availabilityOverride?.let { return it }
            if (Build.VERSION.SDK_INT < MIN_SDK) return false
            val context = DiditSdk.applicationContext ?: return false
            // Only a result of 0 counts as available; any other status hides the offer.
            return PlayServicesUtil.instance
                .checkAvailability(context, PlayServicesVersion.MIN_VERSION) == 0
        }

    /** Whether the offer for [method] should be surfaced on this device. */
    fun isOffered(method: String): Boolean =
        method != WALLET_ID || isAvailable

    /**
     * Open the OS credential sheet for [requestJson]. Suspends until the user completes the flow,
     * cancels, or the request fails. The returned credential JSON is forwarded verbatim.
     */
    suspend fun request(
        activity: Activity,
        requestJson: String,
    ): DigitalCredentialResult {
        return try {
            val credentialRequest = CredentialRequest(listOf(CredentialOption(requestJson)), false)
            val response: CredentialResponse = suspendCancellableCoroutine { continuation ->
                val cancellationSignal = CancellationSignal()
                // Cancelling the coroutine also cancels the pending OS request, so the sheet is
                // not left running for a caller that has gone.
                continuation.invokeOnCancellation { cancellationSignal.cancel() }
                val callback = object : CredentialCallback<CredentialResponse, CredentialException> {
                    override fun onResult(result: CredentialResponse) {
                        // The guard drops callbacks that arrive after cancellation or a first
                        // resume, since a continuation can be resumed only once.
                        if (continuation.isActive) continuation.resume(result)
                    }
                    override fun onError(error: CredentialException) {
                        if (continuation.isActive) continuation.resumeWithException(error)
                    }
                }
                // Runs callbacks on the calling thread.
                val executor = Executor { it.run() }
                val provider = CredentialProviderFactory(activity).bestProvider(credentialRequest)
                if (provider == null) {
                    // A missing provider goes through the same callback, so it surfaces as a
                    // CredentialException and is mapped by failure() rather than thrown.
                    callback.onError(
                        NoProviderException(
                            "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"
                        )
                    )
                } else {
                    provider.onGetCredential(activity, credentialRequest, cancellationSignal, executor, callback)
                }
            }
            // A response whose credential is not a CredentialPayload, or has no JSON, is reported
            // as NoCredential, not as an error.
            val credentialData = response.credential as? CredentialPayload
            credentialData?.credentialJson?.let { DigitalCredentialResult.Credential(it) }
                ?: DigitalCredentialResult.NoCredential
        } catch (error: CredentialException) {
            // Only CredentialException is mapped; coroutine cancellation and other exceptions
            // propagate to the caller.
            failure(error)
        }
    }

    /**
     * Map a finished-without-credential sheet outcome to the result to report (see
     * [DigitalCredentialResult]).
     *
     * @param error The failure from [request].
     */
    fun failure(error: CredentialException): DigitalCredentialResult {
        if (SdkLogger.isEnabled) Log.d("DiditSDK", "[DigitalCredentials] Credential Manager refused: ${error.type}")
        return when (error) {
            // Only an explicit, user-initiated dismissal is a cancellation.
            is UserCancelledException -> DigitalCredentialResult.Cancelled
            // Interrupted is reported separately from cancelled.
            is CredentialInterruptedException -> DigitalCredentialResult.Interrupted
            // Any other failure is reported as no credential, never as "user cancelled".
            else -> DigitalCredentialResult.NoCredential
        }
    }

    /** The Credential Manager origin binding for the Digital Credentials API on Android. */
    fun androidOrigin(context: Context): String? =
        signingCertificate(context)?.let { androidOrigin(it) }

    /**
     * `android:apk-key-hash:` + base64url(SHA-256(signing certificate)) with no padding and no
     * line wrapping.
     */
    fun androidOrigin(signingCertificate: ByteArray): String {
        val hash = MessageDigest.getInstance("SHA-256").digest(signingCertificate)
        // A 32-byte SHA-256 digest encodes to 44 characters with one '=' pad; NO_PADDING leaves
        // 43.
        val base64Url = Base64.encodeToString(hash, Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE)
        return ORIGIN_PREFIX + base64Url
    }

    /** The host app's signing certificate, or null if it cannot be read. */
    private fun signingCertificate(context: Context): ByteArray? = try {
        val manager = context.packageManager
        // P is API 28, the same floor as MIN_SDK.
        val signature = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val info = manager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            val signers = info.signingInfo
            when {
                signers == null -> null
                // With several signers the first current signer is used; with one, the last entry
                // of its certificate history.
                signers.hasMultipleSigners() -> signers.apkContentsSigners?.firstOrNull()
                else -> signers.signingCertificateHistory?.lastOrNull()
            }
        } else {
            @Suppress("DEPRECATION")
            val info = manager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            @Suppress("DEPRECATION")
            info.signatures?.firstOrNull()
        }
        signature?.toByteArray()
    } catch (error: PackageManager.NameNotFoundException) {
        if (SdkLogger.isEnabled) {
            Log.d("DiditSDK", "[DigitalCredentials] Cannot read the signing certificate: ${error.message}")
        }
        // Only a missing package is absorbed here; the caller then gets a null origin.
        null
    }

    private const val ORIGIN_PREFIX = "android:apk-key-hash:"
}
