/*
 * Carries the chosen document type and country, optional action callbacks, and other document
 * types.
 */
package me.didit.sdk.features.document.components

import me.didit.sdk.models.Country
import me.didit.sdk.models.DocumentType
import unnamed.ActionCallback

/**
 * Every field defaults to null or an empty list, so DocumentFlow() needs no arguments.
 */
internal data class DocumentFlow(
    val documentType: DocumentType? = null,
    val country: Country? = null,
    val chooseAnother: ActionCallback? = null,
    val changeCountry: ActionCallback? = null,
    val uploadInstead: ActionCallback? = null,
    val otherDocuments: List<DocumentType> = emptyList(),
)
