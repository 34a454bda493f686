package me.didit.sdk.features.idmethods

/** Validation error for a field. */
data class FieldValidationError(
    val key: FieldValidationErrorKey,
    val count: Int? = null,
    val actual: Int? = null,
)
