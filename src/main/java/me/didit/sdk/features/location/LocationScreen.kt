package me.didit.sdk.features.location

/**
 * One screen of the location-verification flow.
 */
sealed interface LocationScreen {

    /**
     * Whether this screen lets the user skip the step. Defaults to false.
     */
    val canSkip: Boolean get() = false

    /** A brief loading state. */
    data object Loading : LocationScreen

    /** Introduction to the location step. */
    data class Intro(override val canSkip: Boolean = false) : LocationScreen

    /**
     * Requesting the device location, with [accuracyM] as the current accuracy, if known.
     */
    data class Locating(
        val accuracyM: Float? = null,
        val imperial: Boolean = false,
    ) : LocationScreen

    /** The location fix is not precise enough yet. */
    data class LowAccuracy(
        val accuracyM: Double?,
        val requiredM: Int,
        val imperial: Boolean,
        val attempt: Int,
        val maxAttempts: Int,
        /** True when there is no location fix at all. */
        val noFix: Boolean = false,
        override val canSkip: Boolean = false,
    ) : LocationScreen

    /**
     * Location access is unavailable: the location services are off ([servicesOff]) or the user
     * has to enable access in the settings ([openSettings]).
     */
    data class AccessOff(
        val servicesOff: Boolean,
        val openSettings: Boolean,
        override val canSkip: Boolean,
    ) : LocationScreen

    /** A VPN or proxy was detected. */
    data class Vpn(override val canSkip: Boolean = false) : LocationScreen

    /**
     * The user is outside the allowed [areas]; [place] is the resolved location, if any.
     */
    data class OutsideArea(
        val place: GeolocationPlace?,
        val areas: List<GeolocationArea>,
        override val canSkip: Boolean = false,
        val supportUri: String? = null,
    ) : LocationScreen

    /**
     * The location was verified.
     */
    data class Verified(
        val place: GeolocationPlace?,
        val accuracyM: Double?,
        val imperial: Boolean,
        /** When this location was checked. */
        val checkedAtMillis: Long,
    ) : LocationScreen
}
