package me.didit.sdk.features.kyb

import me.didit.sdk.models.kyb.KybDocumentRequirements
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Formats an ISO `yyyy-MM-dd` date for [locale]: long style, or medium style when [compact]
 * ("d MMM yyyy" for English). Anything that is not such a date is returned unchanged.
 */
internal fun formatKybDocumentDate(value: String, locale: Locale, compact: Boolean = false): String {
    // Only ISO calendar dates are reformatted; anything else passes through unchanged.
    if (!value.matches(Regex("\\d{4}-\\d{2}-\\d{2}"))) return value
    // Parse and format both in UTC so the calendar day does not shift with the device's zone.
    val utc = TimeZone.getTimeZone("UTC")
    // Strict parsing makes "2024-02-30" fail and come back unchanged, instead of rolling over to 1
    // March.
    val iso = runCatching {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            isLenient = false
            timeZone = utc
        }.parse(value)
    }.getOrNull() ?: return value
    // Compact English dates spell out the month; everything else uses the locale's own style.
    val formatter: DateFormat = if (compact && locale.language == "en") {
        SimpleDateFormat("d MMM yyyy", locale)
    } else {
        DateFormat.getDateInstance(if (compact) DateFormat.MEDIUM else DateFormat.LONG, locale)
    }
    return formatter.apply { timeZone = utc }.format(iso)
}

/**
 * Lowercases the first letter so a document name reads naturally inside a sentence. German nouns stay
 * capitalized, and a word whose second letter is uppercase (e.g. an acronym) is left unchanged.
 */
internal fun kybDocumentInSentence(word: String, locale: Locale): String =
    if (locale.language == "de" || word.getOrNull(1)?.isUpperCase() == true) word
    else word.replaceFirstChar { it.lowercase(locale) }

/**
 * Turns the document requirements into renderable rows. Two paths:
 * - **Legacy** (neither `mustShow` nor `shouldMatch` present): `mustMatch` fields are split by severity;
 *   critical registration and tax numbers are merged into one `registration_or_tax` row placed right
 *   after the company name.
 * - Otherwise one row per field; a registration number also carries its sibling tax number and is
 *   shown as `registration_or_tax`.
 *
 * @param skipSubtypeOptional the entity subtype; fields whose `notRequiredForSubtypes` lists it are dropped.
 */
internal fun KybDocumentRequirements.requirementRows(
    skipSubtypeOptional: String? = null
): KybRequirementRows {
    // Trimmed, non-blank, distinct values.
    fun values(vararg candidates: String?): List<String> =
        candidates.mapNotNull { candidate -> candidate?.trim()?.takeIf { it.isNotEmpty() } }.distinct()

    // Either list being present, even empty, selects the per-field path.
    if (mustShow == null && shouldMatch == null) {
        val critical = ArrayList<KybRequirementRow>()
        val optional = ArrayList<KybRequirementRow>()
        val registrationOrTax = LinkedHashSet<String>()
        for (field in mustMatch ?: emptyList()) {
            // Fields exempt for the given subtype are dropped before their values are looked at.
            if (skipSubtypeOptional != null &&
                (field.notRequiredForSubtypes ?: emptyList()).contains(skipSubtypeOptional)
            ) continue
            val fieldValues = values(field.value)
            if (fieldValues.isEmpty()) continue
            // Critical registration and tax values share one ordered set, so a number given as
            // both appears once, in first-seen order.
            if (field.severity == "critical" && listOf("registration_number", "tax_number").contains(field.field)) {
                registrationOrTax.addAll(fieldValues)
                continue
            }
            (if (field.severity == "critical") critical else optional)
                .add(KybRequirementRow(field = field.field, values = fieldValues))
        }
        if (registrationOrTax.isNotEmpty()) {
            // Right after the company name, or first when there is none.
            val insertAt = critical.indexOfFirst { it.field == "company_name" } + 1
            critical.add(insertAt, KybRequirementRow(field = "registration_or_tax", values = registrationOrTax.toList()))
        }
        return KybRequirementRows(mustShow = critical, shouldMatch = optional)
    }

    // A registration row also takes the tax number. Value "123" with tax number "123" yields the
    // single value "123". Rows with no values are dropped.
    val fromMustShow = (mustShow ?: emptyList()).mapNotNull { field ->
        if (skipSubtypeOptional != null &&
            (field.notRequiredForSubtypes ?: emptyList()).contains(skipSubtypeOptional)
        ) return@mapNotNull null
        val isRegistration = field.field == "registration_number"
        values(field.value, if (isRegistration) field.taxNumber else null)
            .takeIf { it.isNotEmpty() }
            ?.let { KybRequirementRow(field = if (isRegistration) "registration_or_tax" else field.field, values = it) }
    }
    val fromShouldMatch = (shouldMatch ?: emptyList()).mapNotNull { field ->
        values(field.value)
            .takeIf { it.isNotEmpty() }
            ?.let { KybRequirementRow(field = field.field, values = it) }
    }
    return KybRequirementRows(mustShow = fromMustShow, shouldMatch = fromShouldMatch)
}
