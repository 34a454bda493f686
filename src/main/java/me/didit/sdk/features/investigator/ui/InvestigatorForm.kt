/*
 * Immutable state of an investigator form: entered text, attached photos, optional photo and form
 * errors, and a sending flag.
 */
package me.didit.sdk.features.investigator.ui

import me.didit.sdk.features.investigator.FormError
import me.didit.sdk.features.investigator.InvestigatorPhoto
import me.didit.sdk.features.investigator.PhotoError

/**
 * The defaults give an empty, idle form with no errors; since every field is val, changes need
 * copy().
 */
data class InvestigatorForm(
    val text: String = "",
    val photos: List<InvestigatorPhoto> = emptyList(),
    val photoError: PhotoError? = null,
    val error: FormError? = null,
    val isSending: Boolean = false
)
