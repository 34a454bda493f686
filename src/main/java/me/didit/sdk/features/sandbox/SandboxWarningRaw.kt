/*
 * Gson model of one scenario warning, holding an optional feature name.
 */
package me.didit.sdk.features.sandbox

import com.google.gson.annotations.SerializedName

internal data class SandboxWarningRaw(
    @SerializedName("feature") val feature: String? = null,
)
