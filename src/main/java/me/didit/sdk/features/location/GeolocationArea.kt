/*
 * Holds a Gson-parsed area and derives the name shown for it.
 */
package me.didit.sdk.features.location

import com.google.gson.annotations.SerializedName
import me.didit.sdk.core.utils.CountryUtils

/** An available area; a whole country when [kind] is "country". */
data class GeolocationArea(
    @SerializedName("kind") val kind: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("country") val country: String? = null,
) {
    /**
     * Kind "country" with a non-blank code gives CountryUtils.getCountryName(country); any other
     * case, blank code included, falls back to label, which may be null.
     */
    val displayName: String?
        get() = if (kind == "country" && country != null && !country.isBlank()) {
            CountryUtils.getCountryName(country)
        } else label
}
