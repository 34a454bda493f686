package me.didit.sdk.core.utils

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Phone number checks over libphonenumber.
 */
object PhoneValidator {

    private val util: PhoneNumberUtil by lazy { PhoneNumberUtil.getInstance() }

    /**
     * True when the national number (any formatting) is a valid number for the calling code
     * ("1", "+44"). An unknown calling code or an unparsable number is invalid.
     */
    fun validate(number: String, callingCode: String): Boolean {
        val code = callingCode.trimStart('+').toIntOrNull() ?: return false
        val region = util.getRegionCodeForCountryCode(code)
        return try {
            util.isValidNumber(util.parse("+$code$number".filter { it == '+' || it.isDigit() }, region))
        } catch (e: NumberParseException) {
            false
        }
    }
}
