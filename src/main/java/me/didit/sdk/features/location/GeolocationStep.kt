/*
 * Holds the Gson-parsed step settings and turns their optional fields into the defaults and flags
 * the step reads.
 */
package me.didit.sdk.features.location

import com.google.gson.annotations.SerializedName

/** Settings of the geolocation step. */
data class GeolocationStep(
    @SerializedName("position_source") val positionSource: String? = null,
    @SerializedName("accuracy_mode") val accuracyMode: String? = null,
    @SerializedName("max_accuracy_radius_m") val maxAccuracyRadiusM: Int? = null,
    @SerializedName("max_accuracy_radius_unit") val maxAccuracyRadiusUnit: String? = null,
    @SerializedName("timeout_seconds") val timeoutSeconds: Int? = null,
    @SerializedName("allow_skip") val allowSkip: Boolean? = null,
    @SerializedName("support_email") val supportEmail: String? = null,
    @SerializedName("support_url") val supportUrl: String? = null,
    @SerializedName("challenge") val challenge: GeolocationChallenge? = null,
) {
    /**
     * A blank nonce counts as absent.
     */
    val nonce: String?
        get() = challenge?.nonce?.takeIf { !it.isBlank() }

    /**
     * An absent radius defaults to 250; the unit field only sets isImperial and converts nothing
     * here.
     */
    val radiusM: Int get() = maxAccuracyRadiusM ?: 250
    /**
     * Any mode except "approximate_allowed", null included, demands a precise position.
     */
    val requiresPrecise: Boolean get() = accuracyMode != "approximate_allowed"
    val isIpOnly: Boolean get() = positionSource == "ip_only"
    /**
     * An absent timeout means 20 s, giving 20 * 1_000L = 20000 ms; the Long factor keeps the
     * product from overflowing Int.
     */
    val timeoutMs: Long get() = (timeoutSeconds ?: 20) * 1_000L
    /**
     * A URL wins over the email when both are non-blank.
     */
    val isImperial: Boolean get() = maxAccuracyRadiusUnit == "imperial"

    /** Support destination — a URL, or a `mailto:` from the email, or null. */
    val supportUri: String?
        get() = supportUrl?.takeIf { !it.isBlank() }
            ?: supportEmail?.takeIf { !it.isBlank() }?.let { "mailto:$it" }
}
