package me.didit.sdk.features.location

/** A single location sample. */
data class LocationFix(
    val latitude: Double,
    val longitude: Double,
    /** Accuracy in meters, or null when not reported. */
    val accuracyM: Float?,
    /** Timestamp of the fix in milliseconds. */
    val timeMillis: Long,
    /** Elapsed realtime of the fix in milliseconds, or null. */
    val elapsedRealtimeMs: Long?,
    /** Altitude in meters, or null. */
    val altitudeM: Double?,
    /** Speed in meters per second, or null. */
    val speedMps: Float?,
    /** Heading in degrees, or null. */
    val headingDeg: Float?,
    /** Where the fix came from. */
    val source: String,
    /** Whether the fix is marked as mocked, or null. */
    val isMock: Boolean?,
)
