/*
 * Holds per-country phone channels parsed from the raw map by from, and answers lookups by
 * upper-cased two-letter country code.
 */
package me.didit.sdk.models.session

data class PhoneAllowedChannels(
    val countries: Map<String, PhoneCountryChannels>
) {
    /**
     * An unlisted country falls back to SMS alone, while a listed country whose channels all
     * failed to parse gives an empty list.
     */
    fun channels(countryAlpha2: String): List<PhoneChannel> {
        return countries[countryAlpha2.uppercase()]?.availableChannels ?: listOf(PhoneChannel.SMS)
    }

    fun defaultChannel(countryAlpha2: String): PhoneChannel {
        val available = channels(countryAlpha2)
        // Prefers WhatsApp, then SMS, then the first listed channel; an empty list, as for such a
        // country, yields SMS.
        return when {
            PhoneChannel.WHATSAPP in available -> PhoneChannel.WHATSAPP
            PhoneChannel.SMS in available -> PhoneChannel.SMS
            else -> available.firstOrNull() ?: PhoneChannel.SMS
        }
    }

    fun isCountryAllowed(countryAlpha2: String): Boolean {
        return countries.containsKey(countryAlpha2.uppercase())
    }

    val hasCountryRestrictions: Boolean get() = countries.isNotEmpty()
    val countryCount: Int get() = countries.size

    fun allowedCountryCodes(): List<String> = countries.keys.toList()

    fun countryChannels(countryAlpha2: String): PhoneCountryChannels? {
        return countries[countryAlpha2.uppercase()]
    }

    companion object {
        fun from(raw: Map<String, PhoneCountryChannelsRaw>?): PhoneAllowedChannels? {
            // A null or empty map yields null, so every object built here has at least one
            // country.
            if (raw.isNullOrEmpty()) return null
            return PhoneAllowedChannels(
                raw.mapValues { PhoneCountryChannels.from(it.value) }
            )
        }
    }
}
