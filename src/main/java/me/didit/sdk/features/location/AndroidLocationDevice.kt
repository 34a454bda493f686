/*
 * Captures one location fix through Android's LocationManager, using only the providers that the
 * currently granted permission tier allows. grant() works out the tier, providers() turns it into
 * a filtered list of enabled providers, and collect() registers one shared listener on each of
 * them. collect() keeps the most accurate fix and stops when it is accurate enough or when the
 * timeout expires, then converts that fix with toFix(). The permission helpers check the manifest,
 * report whether the prompt is blocked, and hand the actual request to permissionPrompt; callers
 * must set activity and permissionPrompt for those two helpers to do anything.
 */
package me.didit.sdk.features.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.util.Log
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withTimeoutOrNull
import me.didit.sdk.core.utils.SdkLogger
import unnamed.ContextHelper
import unnamed.LocationRequestSpec
import unnamed.LocationUpdateListener
import unnamed.LocationUpdates

/**
 * Location capture backed by [LocationManager]. The provider set follows the *granted* tier:
 * no GPS when only `ACCESS_COARSE_LOCATION` is held.
 */
internal class AndroidLocationDevice(private val context: Context) : LocationDevice {

    /**
     * Null when the service is missing; the methods below then report no provider, disabled
     * services or no fix.
     */
    private val manager = context.getSystemService(LocationManager::class.java)

    /** The activity used to check whether the system prompt is blocked. */
    var activity: Activity? = null
    /**
     * Suspending callback that shows the system prompt; while it is null, requestPermission()
     * returns an empty map.
     */
    var permissionPrompt: (suspend (Array<String>) -> Map<String, Boolean>)? = null

    override fun grant(): LocationGrant {
        // Fine is checked first, so an app holding both permissions gets PRECISE.
        if (isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) return LocationGrant.PRECISE
        if (isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) return LocationGrant.APPROXIMATE
        return LocationGrant.NONE
    }

    // MARK: - Probe

    /** Only providers the current tier may use — never `GPS` on an approximate-only grant. */
    private fun providers(access: LocationGrant): List<String> {
        if (access == LocationGrant.NONE) return emptyList()
        // getProviders(true) lists only enabled providers; for example, on APPROXIMATE the list
        // [gps, network, passive] becomes [network].
        return (manager?.getProviders(true) ?: emptyList()).filter { provider ->
            when {
                provider == LocationManager.PASSIVE_PROVIDER -> false
                access != LocationGrant.PRECISE && provider == LocationManager.GPS_PROVIDER -> false
                else -> true
            }
        }
    }

    override fun hasProvider(grant: LocationGrant): Boolean = providers(grant).isNotEmpty()

    override fun servicesEnabled(): Boolean {
        val locationManager = manager ?: return false
        // From Android P on, the system-wide switch is used; below that, either the network or the
        // GPS provider being on counts as enabled.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
    }

    // MARK: - Collection

    @SuppressLint("MissingPermission")
    override suspend fun collect(
        timeoutMs: Long,
        targetAccuracyM: Int,
        onProgress: (Float?) -> Unit,
    ): LocationFix? {
        val manager = manager ?: return null
        // The tier is read at call time; with NONE no listener is registered, so the call waits
        // out the whole timeout and returns null.
        val providers = providers(grant())

        // Kept outside the timeout block so that a fix received before cancellation is still
        // returned.
        var best: Location? = null
        withTimeoutOrNull(timeoutMs) {
            callbackFlow {
                val listener = LocationUpdateListener { location -> trySend(location) }

                for (provider in providers) {
                    // Each provider's failure is caught on its own, so a refused or missing
                    // provider does not stop the rest from registering.
                    try {
                        LocationUpdates.request(
                            manager,
                            provider,
                            LocationRequestSpec(maxOf(-1L, UPDATE_INTERVAL_MS)),
                            ContextHelper.mainExecutor(context),
                            listener,
                        )
                    } catch (e: SecurityException) {
                        if (SdkLogger.isEnabled) {
                            Log.w("AcmeKit", "[Location] $provider refused: ${e.message}")
                        }
                    } catch (e: IllegalArgumentException) {
                        // The provider is not on the device.
                        if (SdkLogger.isEnabled) {
                            Log.w("AcmeKit", "[Location] $provider unavailable: ${e.message}")
                        }
                    }
                }

                // Runs when collection ends, either because firstOrNull matched or because the
                // timeout cancelled it, and removes the single listener from every provider.
                awaitClose {
                    try {
                        LocationUpdates.remove(manager, listener)
                    } catch (e: SecurityException) {
                        if (SdkLogger.isEnabled) {
                            Log.w("AcmeKit", "[Location] Listener cleanup refused: ${e.message}")
                        }
                    }
                }
            }
                .firstOrNull { location ->
                    if (location.isBetter(best)) {
                        // Example with targetAccuracyM = 20: a 35 m fix becomes best and
                        // collection continues; a later 12 m fix replaces it, and since 12 <= 20
                        // the flow ends early. A best fix without accuracy never ends it.
                        best = location
                        // Progress is reported only when a fix becomes the new best, with null if
                        // that fix has no accuracy.
                        onProgress(location.accuracyOrNull())
                    }
                    // Stop early the moment the best fix is already accurate enough.
                    best
                        ?.accuracyOrNull()
                        ?.let { it <= targetAccuracyM } == true
                }
        }

        // Null only when no fix arrived before the timeout.
        return best?.toFix()
    }

    // MARK: - Permission

    override fun permissionDeclared(): Boolean {
        val declared = try {
            // requestedPermissions is null when the manifest requests nothing; that is treated as
            // an empty array and gives false.
            context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
                .requestedPermissions
                ?: emptyArray()
        } catch (e: PackageManager.NameNotFoundException) {
            // Cannot tell — fail open.
            return true
        }
        return declared.any { it in PERMISSIONS }
    }

    override fun promptBlocked(): Boolean {
        // Without an activity, the prompt is never reported as blocked.
        val activity = activity ?: return false
        // Blocked means that neither permission is granted and shouldShowRationale is false for
        // both permissions.
        return grant() == LocationGrant.NONE &&
            PERMISSIONS.none { ContextHelper.shouldShowRationale(activity, it) }
    }

    override suspend fun requestPermission(): Map<String, Boolean> =
        permissionPrompt?.invoke(PERMISSIONS) ?: emptyMap()

    // MARK: - Helpers

    private fun isGranted(permission: String): Boolean =
        ContextHelper.checkSelfPermission(context, permission) ==
            PackageManager.PERMISSION_GRANTED

    companion object {
        /** The one `Location.getProvider()` reports for the fused provider. */
        private const val FUSED_PROVIDER = "fused"
        /**
         * Passed in the request spec for every provider, as 1 s between updates.
         */
        private const val UPDATE_INTERVAL_MS = 1_000L
        /** Both location permissions; declaring either one counts. */
        val PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )

        /** Accuracy only when the fix honestly advertises one — no guessing. */
        private fun Location.accuracyOrNull(): Float? =
            if (hasAccuracy()) accuracy else null

        /** A fix without accuracy never replaces an existing one. */
        internal fun Location.isBetter(current: Location?): Boolean {
            // The first fix is always accepted. A fix without accuracy never wins, a fix with
            // accuracy beats one without, and equal accuracy favours the newer fix (10 m replaces
            // 10 m).
            if (current == null) return true
            val accuracy = accuracyOrNull() ?: return false
            val currentAccuracy = current.accuracyOrNull() ?: return true
            return accuracy <= currentAccuracy
        }

        internal fun Location.toFix(): LocationFix = LocationFix(
            latitude = latitude,
            longitude = longitude,
            accuracyM = accuracyOrNull(),
            timeMillis = time,
            elapsedRealtimeMs = if (elapsedRealtimeNanos <= 0) {
                null
            } else {
                elapsedRealtimeNanos / 1_000_000
            },
            altitudeM = if (hasAltitude()) altitude else null,
            speedMps = if (hasSpeed()) speed else null,
            headingDeg = if (hasBearing()) bearing else null,
            source = when (provider) {
                // Any provider name other than these three maps to "unknown".
                LocationManager.GPS_PROVIDER -> "gps"
                LocationManager.NETWORK_PROVIDER -> "network"
                FUSED_PROVIDER -> "fused"
                else -> "unknown"
            },
            isMock = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android S on, isMock is read; earlier versions use the deprecated
                // isFromMockProvider.
                isMock
            } else {
                @Suppress("DEPRECATION")
                isFromMockProvider
            },
        )
    }
}
