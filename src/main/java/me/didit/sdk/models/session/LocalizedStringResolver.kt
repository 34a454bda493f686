package me.didit.sdk.models.session

import com.google.gson.JsonElement

/**
 * Resolves string fields that may arrive either as a plain string or as a localized map
 * (`{ "en": "...", "es": "...", ... }`). Picks the requested language, falling back to
 * English and then to the first available entry.
 */
object LocalizedStringResolver {
    fun resolve(element: JsonElement?, lang: String = "en"): String? {
        if (element == null || element.isJsonNull) return null
        if (element.isJsonPrimitive && element.asJsonPrimitive.isString) return element.asString
        if (element.isJsonObject) {
            val obj = element.asJsonObject
            textOf(obj.get(lang))?.let { return it }
            textOf(obj.get("en"))?.let { return it }
            // The first entry follows the object's key order. An empty object yields null.
            return textOf(obj.entrySet().firstOrNull()?.value)
        }
        // Numbers, booleans and arrays are not treated as text and resolve to null.
        return null
    }

    private fun textOf(value: JsonElement?): String? =
        if (value != null && value.isJsonPrimitive) value.asString else null
}
