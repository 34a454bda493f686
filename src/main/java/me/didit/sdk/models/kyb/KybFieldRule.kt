package me.didit.sdk.models.kyb

/** Whether a company field is shown and whether it must be filled. */
data class KybFieldRule(
    val enabled: Boolean,
    val required: Boolean,
)
