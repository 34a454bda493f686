/*
 * Turns a JSON payload into company-type options and resolves a typed value against them. The
 * parser keeps entries with a string code and non-blank label, returning an empty list on any
 * failure; the resolver yields Option on a label match, Other for unmatched or required input,
 * else None.
 */
package me.didit.sdk.features.kyb

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import unnamed.TextMatcher

internal fun parseKybCompanyTypeOptions(inputJson: String?): List<KybCompanyTypeOption> =
    runCatching {
        val root = JsonParser.parseString(inputJson.orEmpty()).asJsonObject
        root.getAsJsonArray("options").mapNotNull { element ->
            val obj = element as? JsonObject ?: return@mapNotNull null
            val code = obj.stringOrNull("code") ?: return@mapNotNull null
            // Labels are stored trimmed; codes are kept exactly as given.
            val label = obj.stringOrNull("label")?.trim()?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
            KybCompanyTypeOption(code = code, label = label)
        }
    }.getOrDefault(emptyList())

internal fun kybCompanyTypeSelection(
    companyTypeValue: String,
    options: List<KybCompanyTypeOption>,
    requiresCompanyType: Boolean = false,
): KybCompanyTypeSelection {
    val trimmed = companyTypeValue.trim()
    val existing = options.firstOrNull { TextMatcher.matches(it.label, trimmed) }
    return when {
        existing != null -> KybCompanyTypeSelection.Option(existing)
        // Blank input with requiresCompanyType true yields Other, not None.
        trimmed.isNotEmpty() || requiresCompanyType -> KybCompanyTypeSelection.Other
        else -> KybCompanyTypeSelection.None
    }
}

private fun JsonObject.stringOrNull(name: String): String? {
    val value = get(name) ?: return null
    // Numbers, booleans and JSON null count as absent.
    return if (value.isJsonPrimitive && value.asJsonPrimitive.isString) value.asString else null
}
