package me.didit.sdk.features.poa

import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import me.didit.sdk.models.session.POADocumentType
import me.didit.sdk.models.session.PoaDocumentsAllowed

/**
 * The shared Proof of Address rules for country, document and date handling.
 */
internal object PoaRules {

    /**
     * The required cutoff (months) for the chosen country and document type, or null for no
     * restriction.
     */
    fun cutoffMonths(allowed: PoaDocumentsAllowed?, country: String?, type: POADocumentType?): Int? {
        // A type that is disabled for the country has no cutoff, even if it lists an age.
        if (allowed == null || country == null || type == null || !allowed.isDocumentEnabled(type, country)) {
            return null
        }

        // An age of zero or below counts as no restriction.
        return allowed.ageMonths(type, country)?.takeIf { it > 0 }
    }

    /**
     * The earliest acceptable document date for a cutoff window, counted back from [now].
     */
    fun cutoffDate(months: Int, now: Date = Date()): Date {
        val calendar = Calendar.getInstance()
        calendar.time = now
        // Calendar clamps the day of month. For example, March 31 minus 1 month gives the last day
        // of February. The default time zone applies.
        calendar.add(Calendar.MONTH, -months)
        return calendar.time
    }

    /**
     * Picks a document for a newly-selected country: keep [preferred] if still enabled for the
     * country, else, when [fallback] is set, the first enabled one.
     */
    fun documentSelection(
        allowed: PoaDocumentsAllowed?,
        country: String?,
        preferred: POADocumentType?,
        fallback: Boolean = false,
    ): POADocumentType? {
        val enabled = country?.let { allowed?.enabledDocuments(it) } ?: emptyList()
        val kept = preferred?.takeIf { it in enabled }
        // `fallback` only applies when no compatible preselection is kept.
        return kept ?: enabled.firstOrNull().takeIf { fallback }
    }

    /** Formats a date with the locale's long date pattern. */
    fun formatDate(date: Date, locale: Locale): String =
        DateFormat.getDateInstance(DateFormat.LONG, locale).format(date)

    /** Display names of the enabled language codes, falling back to the code itself. */
    fun languageNames(languages: Map<String, Boolean>?, locale: Locale): List<String> {
        return (languages ?: emptyMap())
            .filterValues { it }
            .keys
            .map { code ->
                val displayName = Locale(code.lowercase()).getDisplayLanguage(locale)
                    .takeIf { it.isNotEmpty() && !it.equals(code, ignoreCase = true) }
                    ?: code
                displayName
            }
            .toList()
    }
}
