/*
 * Mutable phone entry made of a country code, a calling code and a local number.
 */
package me.didit.sdk.models.session

import me.didit.sdk.core.utils.CountryUtils

data class PhoneNumberData(
    var countryCode: String = "",
    var callingCode: String = "",
    var number: String = ""
) {
    val isEmpty: Boolean get() = number.trim().isEmpty()

    val displayValue: String get() = "+$callingCode $number"

    companion object {
        /**
         * Uses the given country only if CountryUtils finds its calling code; otherwise, or for
         * null, it falls back to US with calling code 1.
         */
        fun initial(defaultCountryIso2: String?): PhoneNumberData {
            val iso2 = defaultCountryIso2?.uppercase()
            val callingCode = iso2?.let { CountryUtils.alpha2ToCallingCode(it) }
            return if (iso2 != null && callingCode != null) {
                PhoneNumberData(iso2, callingCode)
            } else {
                PhoneNumberData("US", "1")
            }
        }
    }
}
