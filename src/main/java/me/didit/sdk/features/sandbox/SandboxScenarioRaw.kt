/*
 * Gson model of one sandbox scenario as received; the default_status key maps to defaultStatus,
 * and description, status, warnings and group are optional.
 */
package me.didit.sdk.features.sandbox

import com.google.gson.annotations.SerializedName

internal data class SandboxScenarioRaw(
    @SerializedName("slug") val slug: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String? = null,
    @SerializedName("default_status") val defaultStatus: String? = null,
    @SerializedName("warnings") val warnings: List<SandboxWarningRaw>? = null,
    @SerializedName("group") val group: String? = null,
)
