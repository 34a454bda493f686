package me.didit.sdk.features.location

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import me.didit.sdk.models.NextStepResponse
import java.util.Objects

/**
 * Result of a geolocation submission: an Attempt (the answer plus an optional
 * next step), or an Advanced (only the next step).
 */
sealed interface GeolocationSubmitResult {

    /** The response carried an outcome, and possibly next step data. */
    data class Attempt(val answer: GeolocationAnswer, val next: NextStepResponse?) :
        GeolocationSubmitResult

    /** The response carried no outcome, only the next step. */
    data class Advanced(val next: NextStepResponse) : GeolocationSubmitResult

    companion object {
        private val gson = Gson()

        /** True when the key holds a primitive whose string value is not blank. */
        private fun hasString(jsonObject: JsonObject, key: String): Boolean {
            val element = jsonObject.get(key)
            if (element == null) {
                return false
            }
            if (!element.isJsonPrimitive) {
                return false
            }
            val value = element.asString
            return value != null && !value.isBlank()
        }

        /** Parses a raw submission response body. */
        fun parse(json: String): GeolocationSubmitResult {
            // Throws when the body is not valid JSON or its root is not a JSON object.
            val root = JsonParser.parseString(json).asJsonObject
            // Presence of the key alone picks Attempt, even when outcome holds JSON null.
            if (root.has("outcome")) {
                val answer = gson.fromJson(root, GeolocationAnswer::class.java)
                // A missing, non-primitive or blank next_step means no next step is parsed.
                val nextJson = if (hasString(root, "next_step")) root else null
                val next =
                    nextJson?.let { json ->
                        val nextOnly = json.deepCopy()
                        // Edits a copy so root stays unchanged; the top-level status gives way to
                        // session_status, or stays absent when that key is missing.
                        nextOnly.remove("status")
                        // session_status -> status
                        nextOnly.get("session_status")?.let { nextOnly.add("status", it) }
                        gson.fromJson(nextOnly, NextStepResponse::class.java)
                    }
                // Throws rather than build an Attempt without an answer.
                return Attempt(Objects.requireNonNull(answer), next)
            }
            return Advanced(gson.fromJson(root, NextStepResponse::class.java))
        }
    }
}
