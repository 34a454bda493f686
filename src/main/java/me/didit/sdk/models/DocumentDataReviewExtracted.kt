/*
 * Holds personal data read from an identity document, filled by Gson from snake_case JSON keys,
 * and turns it into a list of name/value pairs for display. The standard fields are emitted in
 * fieldOrder sequence, trimmed, with null or blank ones dropped. Extra fields with string, number
 * or boolean values follow, sorted by key. isEmpty rebuilds that whole list, so it is true when
 * nothing survives the filtering.
 */
package me.didit.sdk.models

import com.google.gson.annotations.SerializedName

data class DocumentDataReviewExtracted(
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("middle_name") val middleName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("date_of_birth") val dateOfBirth: String? = null,
    @SerializedName("date_of_issue") val dateOfIssue: String? = null,
    @SerializedName("expiration_date") val expirationDate: String? = null,
    @SerializedName("document_number") val documentNumber: String? = null,
    @SerializedName("personal_number") val personalNumber: String? = null,
    @SerializedName("tax_number") val taxNumber: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("place_of_birth") val placeOfBirth: String? = null,
    @SerializedName("nationality") val nationality: String? = null,
    @SerializedName("marital_status") val maritalStatus: String? = null,
    @SerializedName("extra_fields") val extraFields: Map<String, Any?>? = null,
) {
    data class Field(val name: String, val value: String)

    /**
     * Recomputed on every access. The fieldOrder key doubles as the Field name, so a standard
     * entry is named like "first_name", not "firstName".
     */
    val fields: List<Field>
        get() = fieldOrder.mapNotNull { fieldName ->
            trimmedValue(fieldName)?.let { Field(fieldName, it) }
        } + extraFieldValues

    val isEmpty: Boolean
        get() = fields.isEmpty()

    private val extraFieldValues: List<Field>
        get() = extraFields.orEmpty()
            .mapNotNull { (name, value) ->
                val displayValue = when (value) {
                    is String -> value
                    is Number -> readAsNumber(value)
                    is Boolean -> value.toString()
                    else -> null
                }?.trim()?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null

                // Nulls, nested maps or lists, and values that trim to empty are skipped rather
                // than shown.
                Field(name, displayValue)
            }
            .sortedBy { it.name }

    private fun trimmedValue(fieldName: String): String? {
        // A name with no branch here yields null, so a key added to fieldOrder without a matching
        // branch never appears.
        val raw = when (fieldName) {
            "first_name" -> firstName
            "middle_name" -> middleName
            "last_name" -> lastName
            "date_of_birth" -> dateOfBirth
            "date_of_issue" -> dateOfIssue
            "expiration_date" -> expirationDate
            "document_number" -> documentNumber
            "personal_number" -> personalNumber
            "tax_number" -> taxNumber
            "gender" -> gender
            "address" -> address
            "place_of_birth" -> placeOfBirth
            "nationality" -> nationality
            "marital_status" -> maritalStatus
            else -> null
        }
        // Whitespace-only values count as absent.
        return raw?.trim()?.takeIf { it.isNotEmpty() }
    }

    // Whole numbers are shown without a fractional part.
    private fun readAsNumber(value: Number): String {
        val doubleValue = value.toDouble()
        val longValue = doubleValue.toLong()
        // For example, 3.0 gives "3" and 3.5 gives "3.5". For 1e20, toLong clamps to
        // Long.MAX_VALUE, the comparison fails, and the result is "1.0E20".
        return if (doubleValue == longValue.toDouble()) {
            longValue.toString()
        } else {
            value.toString()
        }
    }

    companion object {
        /**
         * Display order, which differs from constructor order: name and personal details come
         * first, then the document numbers, then the issue and expiry dates.
         */
        val fieldOrder = listOf(
            "first_name",
            "middle_name",
            "last_name",
            "date_of_birth",
            "gender",
            "nationality",
            "marital_status",
            "place_of_birth",
            "address",
            "document_number",
            "personal_number",
            "tax_number",
            "date_of_issue",
            "expiration_date",
        )
    }
}
