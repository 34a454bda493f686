package me.didit.sdk.models.kyb

/**
 * Field descriptor for a key person entry.
 */
data class KybKeyPeopleFieldDescriptor(
    val key: String,
    val label: String? = null,
    val required: Boolean = false,
    val type: String? = null,
)
