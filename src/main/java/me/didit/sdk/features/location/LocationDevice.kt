package me.didit.sdk.features.location

/**
 * The device side of the location step: permission, providers and fixes. The Kotlin form of
 * LocationDevice.java, whose suspend members are written with explicit continuations.
 */
internal interface LocationDevice {
    fun grant(): LocationGrant

    fun permissionDeclared(): Boolean

    fun hasProvider(grant: LocationGrant): Boolean

    fun promptBlocked(): Boolean

    fun servicesEnabled(): Boolean

    /** The permission result, as a permission-to-granted map (empty when nothing was asked). */
    suspend fun requestPermission(): Map<String, Boolean>

    /** The best fix within [timeoutMs], stopping early at [targetAccuracyM]; null when none came. */
    suspend fun collect(timeoutMs: Long, targetAccuracyM: Int, onProgress: (Float?) -> Unit): LocationFix?
}
