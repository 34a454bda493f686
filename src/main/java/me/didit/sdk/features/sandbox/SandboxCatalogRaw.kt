/*
 * Gson reads the "scenarios" JSON array into this list, which stays null when the key is absent.
 */
package me.didit.sdk.features.sandbox

import com.google.gson.annotations.SerializedName

internal data class SandboxCatalogRaw(
    @SerializedName("scenarios") val scenarios: List<SandboxScenarioRaw>? = null,
)
