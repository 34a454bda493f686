/*
 * Holds a Gson-parsed place and builds one display line from its city and country name.
 */
package me.didit.sdk.features.location

import com.google.gson.annotations.SerializedName
import me.didit.sdk.core.utils.CountryUtils

/** A place given as country code and city. */
data class GeolocationPlace(
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("city") val city: String? = null,
) {
    val displayName: String?
        get() {
            val city = city.takeIf { it != null && !it.isBlank() }
            val country = countryCode?.takeIf { !it.isBlank() }
                ?.let { CountryUtils.getCountryName(it) }
            // Null or blank parts are dropped, so both give "city, country name" and one gives
            // that part alone.
            val joined = listOfNotNull(city, country).joinToString(", ")
            // No usable part yields null, not an empty string.
            return if (joined.isEmpty()) null else joined
        }
}
