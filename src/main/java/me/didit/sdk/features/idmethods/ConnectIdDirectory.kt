/*
 * Fetches the ConnectID participants list over HTTP on the IO dispatcher and turns it into a list
 * of banks sorted by name. banks() takes its address from participantsUrl() and rejects a
 * non-success status. It then hands the body and today() to parse(), which filters each
 * authorisation server by its certifications. Dates on both sides are compared as yyyyMMdd
 * integers, produced by day() for certification fields and by today() for the local date, so both
 * must keep that same encoding. Failures come back inside the Result and are logged only when
 * SdkLogger is enabled.
 */
package me.didit.sdk.features.idmethods

import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.core.network.SdkEnvironment
import me.didit.sdk.core.utils.SdkLogger
import okhttp3.OkHttpClient
import okhttp3.Request
import java.text.Collator
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Reads the ConnectID participant directory and keeps the currently certified
 * authorisation servers that provide the required claims over the FAPI2
 * redirect profile, skipping fallback identity service providers.
 */
internal object ConnectIdDirectory {

    const val PROVIDER_ID = "connectid"

    private const val PRODUCTION_PARTICIPANTS =
        "https://data.directory.connectid.com.au/participants"
    private const val SANDBOX_PARTICIPANTS =
        "https://data.directory.sandbox.connectid.com.au/participants"
    private const val CLAIMS_PROFILE = "ConnectID Claims"
    private const val REDIRECT_PROFILE = "Redirect"
    private const val FAPI2_VARIANT =
        "FAPI2 Adv. OP w/Private Key, PAR"
    private const val MANUAL_VARIANT = "Fallback Identity Service Provider"

    private val REQUIRED_CLAIMS = setOf("name", "birthdate")

    /**
     * Network, HTTP status and JSON errors all end up as a failed Result rather than an exception,
     * so callers must inspect the Result.
     */
    suspend fun banks(): Result<List<ConnectIdBank>> = withContext(Dispatchers.IO) {
        runCatching {
            val request = Request.Builder()
                .url(participantsUrl())
                .get()
                .build()
            client.newCall(request).execute().use { response ->
                check(response.isSuccessful) {
                    "ConnectID participants answered ${response.code}"
                }
                parse(response.body?.string().orEmpty(), today())
            }
        }.onFailure { error ->
            if (SdkLogger.isEnabled()) {
                Log.w("DiditSDK", "[ConnectIdDirectory] Participants could not be read: ${error.message}")
            }
        }
    }

    /**
     * today must use the same yyyyMMdd encoding as day(); taking it as a parameter means the
     * filtering does not read the clock itself.
     */
    fun parse(body: String, today: Int): List<ConnectIdBank> {
        // The collator follows the default locale, so names are ordered by locale rules rather
        // than by raw character codes.
        val order = Collator.getInstance()
        // The body must be a JSON array of objects, or asJsonArray and asJsonObject throw.
        // Participants without AuthorisationServers add nothing, because array() returns an empty
        // array for them.
        return JsonParser.parseString(body)
            .asJsonArray
            .flatMap { it.asJsonObject.array("AuthorisationServers") }
            .map { it.asJsonObject }
            .mapNotNull { server ->
                val certifications = server.array("AuthorisationServerCertifications")
                    .map { it.asJsonObject }
                // Only certifications that are Certified and inside their date window count for
                // every later check.
                val current = certifications.filter {
                    it.string("Status") == "Certified" && isCurrent(it, today)
                }
                val claimVariants = current
                    .filter { it.string("ProfileType") == CLAIMS_PROFILE }
                    .mapNotNull { it.string("ProfileVariant") }
                val id = server.string("AuthorisationServerId")
                val name = server.string("CustomerFriendlyName")
                // Servers missing an id or a display name are dropped.
                if (id.isNullOrBlank() || name.isNullOrBlank()) return@mapNotNull null
                // A server with any current fallback certification is excluded, even when it also
                // holds the required claims and the redirect profile.
                if (
                    current.isNotEmpty() &&
                    current.any { it.string("ProfileVariant") == MANUAL_VARIANT }
                ) return@mapNotNull null

                // Both required claims must appear as ProfileVariant values of current Claims
                // certifications. A current Redirect certification with the FAPI2 variant must
                // also exist.
                val supportsDirectRequester =
                    claimVariants.containsAll(REQUIRED_CLAIMS) &&
                        hasProfile(current, REDIRECT_PROFILE, FAPI2_VARIANT)

                if (!supportsDirectRequester) return@mapNotNull null

                ConnectIdBank(
                    id = id,
                    name = name,
                    logoUrl = server.string("CustomerFriendlyLogoUri")
                        ?.takeIf { it.startsWith("https://") },
                )
            }
            .sortedWith { left, right -> order.compare(left.name, right.name) }
    }

    private fun hasProfile(
        certifications: List<JsonObject>,
        type: String,
        variant: String,
    ): Boolean = certifications.any {
        it.string("ProfileType") == type && it.string("ProfileVariant") == variant
    }

    /**
     * A missing or unparsable start or expiry date makes the certification not current. The window
     * is inclusive at both ends.
     */
    private fun isCurrent(certification: JsonObject, today: Int): Boolean {
        val start = day(certification.string("CertificationStartDate")) ?: return false
        val end = day(certification.string("CertificationExpirationDate")) ?: return false
        return today in start..end
    }

    // Parses "dd/MM/yyyy" into a comparable yyyyMMdd number.
    private fun day(value: String?): Int? {
        // Non-numeric pieces are dropped before the size check, so any value with exactly three
        // numeric pieces passes.
        val parts = value?.split("/")
            ?.mapNotNull { it.trim().toIntOrNull() }
            ?: return null
        if (parts.size != 3) return null
        // Year times 10000 plus month times 100 plus day makes integer order match calendar order
        // while month and day stay in range.
        return parts[2] * 10000 + parts[1] * 100 + parts[0]
    }

    internal fun today(): Int {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence the +1. The date comes from the device's default
        // time zone.
        return calendar.get(Calendar.YEAR) * 10000 +
            (calendar.get(Calendar.MONTH) + 1) * 100 +
            calendar.get(Calendar.DAY_OF_MONTH)
    }

    fun participantsUrl(
        environment: SdkEnvironment = ApiConfig.environment,
    ): String = if (environment == SdkEnvironment.STAGING) {
        SANDBOX_PARTICIPANTS
    } else {
        PRODUCTION_PARTICIPANTS
    }

    private fun JsonObject.array(name: String) =
        (get(name) as? JsonArray) ?: JsonArray()

    private fun JsonObject.string(name: String) =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString

    /**
     * Built on first use and shared by every banks() call.
     */
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }
}
