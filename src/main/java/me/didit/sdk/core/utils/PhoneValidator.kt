package me.didit.sdk.core.utils

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

/**
 * Phone number checks and formats. A number is the local part as typed (formatting allowed) with
 * its country calling code (digits, no "+").
 */
object PhoneValidator {
    private val util: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    private fun parse(number: String, callingCode: String): Phonenumber.PhoneNumber? =
        try {
            util.parse("+" + callingCode.filter(Char::isDigit) + number.filter(Char::isDigit), null)
        } catch (e: NumberParseException) {
            null
        }

    /** True when the number is a valid number of the calling code's country. */
    fun validate(number: String, callingCode: String): Boolean =
        parse(number, callingCode)?.let(util::isValidNumber) ?: false

    /** E.164 ("+<calling code><number>"), as the API takes it. */
    fun formatForAPI(number: String, callingCode: String): String =
        parse(number, callingCode)?.let { util.format(it, PhoneNumberUtil.PhoneNumberFormat.E164) }
            ?: ("+" + callingCode.filter(Char::isDigit) + number.filter(Char::isDigit))

    /** International format ("+44 7911 123456") when the number parses, else "+<code> <number>". */
    fun formatForDisplay(number: String, callingCode: String, alpha2: String): String =
        parse(number, callingCode)?.let { util.format(it, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL) }
            ?: ("+" + callingCode.filter(Char::isDigit) + " " + number)

    /**
     * The country a prefilled number with [dialCode] belongs to, among the countries sharing that
     * code (and allowed, when [allowedCountryCodes] is given): the current country, then the
     * detected one, then the code's main country. Null when none fits.
     */
    fun prefilledCountry(
        dialCode: String,
        geoAlpha2: String?,
        currentAlpha2: String?,
        allowedCountryCodes: List<String>?,
    ): String? {
        val code = dialCode.toIntOrNull() ?: return null
        val allowed = allowedCountryCodes?.map { it.uppercase() }
        val candidates = util.getRegionCodesForCountryCode(code).filter { allowed == null || it in allowed }
        return listOfNotNull(currentAlpha2, geoAlpha2).map { it.uppercase() }.firstOrNull { it in candidates }
            ?: candidates.firstOrNull()
    }
}
