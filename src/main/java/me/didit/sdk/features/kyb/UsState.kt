package me.didit.sdk.features.kyb

/**
 * One US state: its [code] and human-readable [name].
 */
internal data class UsState(
    val code: String,
    val name: String,
)
