package me.didit.sdk.features.idmethods

/**
 * A group of [options] shown under one [method].
 */
data class MethodGroup(
    val method: IdVerificationMethod,
    val options: List<MethodOption>,
    val topDivider: Boolean,
)
