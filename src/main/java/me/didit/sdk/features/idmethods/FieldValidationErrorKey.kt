package me.didit.sdk.features.idmethods

/** The client-side checks an ID lookup field can fail. */
enum class FieldValidationErrorKey {
    REQUIRED,
    DIGITS_ONLY,
    EXACT_LENGTH,
    EXACT_LENGTH_DIGITS,
    MIN_LENGTH,
    MAX_LENGTH,
    CHECKSUM,
    INVALID_FORMAT,
    INVALID_OPTION,
}
