package me.didit.sdk.features.sandbox

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.utils.SdkLogger

/**
 * The sandbox scenario catalog the picker offers, fetched once per process from the backend and
 * kept in [scenarios] (null until loaded).
 */
internal object SandboxCatalogRepository {

    private val _scenarios = MutableStateFlow<List<SandboxScenario>?>(null)
    val scenarios: StateFlow<List<SandboxScenario>?> = _scenarios.asStateFlow()

    /**
     * Loads the catalog unless it is already loaded. False when the SDK holds no API service, the
     * response is unsuccessful or has no body, or the call throws.
     */
    suspend fun ensureLoaded(): Boolean {
        if (_scenarios.value != null) return true
        val api = DiditSdk.apiService ?: return false
        return try {
            val response = api.getSandboxScenarios()
            val body = response.body()
            if (!response.isSuccessful || body == null) return false
            _scenarios.value = body.scenarios.orEmpty().map(SandboxScenario::from)
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (SdkLogger.isEnabled) {
                Log.w("DiditSDK", "[SandboxCatalogRepository] Catalog fetch failed: ${e.message}")
            }
            false
        }
    }
}
