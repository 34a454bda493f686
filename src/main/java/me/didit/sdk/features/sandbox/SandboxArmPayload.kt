/*
 * Holds one scenario string, which Gson writes under the JSON key "scenario".
 */
package me.didit.sdk.features.sandbox

import com.google.gson.annotations.SerializedName

internal data class SandboxArmPayload(@SerializedName("scenario") val scenario: String)
