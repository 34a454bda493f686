package me.didit.sdk.features.bank

import com.google.gson.annotations.SerializedName
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.util.Locale

/** An institutions-list row as the backend sends it. `status == "down"` marks an unavailable institution. */
internal data class BankInstitutionRaw(
    @SerializedName("institution_id") val institutionId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("logo_url") val logoUrl: String? = null,
    @SerializedName("identity_capable") val identityCapable: Boolean? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("search_in_provider") val searchInProvider: Boolean? = null,
    @SerializedName("collects_credentials") val collectsCredentials: Boolean? = null,
) {
    /**
     * A row lacking a non-empty [institutionId] or a [name], or with [identityCapable] explicitly
     * `false`, is dropped. A [logoUrl] that is present but not a valid HTTP(S) URL is narrowed to
     * `null` rather than dropping the bank.
     */
    fun toInstitution(): BankInstitution? {
        // Only a null or empty id drops the row; a whitespace-only id is kept.
        val id = institutionId?.takeIf { it.isNotEmpty() } ?: return null
        val resolvedName = name ?: return null
        // A missing `identity_capable` keeps the row; only an explicit `false` drops it.
        if (identityCapable == false) return null
        // A missing country becomes "". `Locale.ROOT` keeps upper-casing independent of the device
        // locale, for example the Turkish dotted i. Missing capability flags read as `false`.
        return BankInstitution(
            id = id,
            name = resolvedName,
            country = (country ?: "").uppercase(Locale.ROOT),
            // malformed URL → null (fallback), don't drop
            logoUrl = logoUrl?.takeIf { it.toHttpUrlOrNull() != null },
            isDown = status == "down",
            searchesInProvider = searchInProvider == true,
            collectsCredentials = collectsCredentials == true,
        )
    }
}
