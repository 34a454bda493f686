/*
 * Holds the server's reply to a KYB document upload, read by Gson through the snake_case keys
 * named in each SerializedName annotation.
 */
package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON stay null, and
 * requiredDocumentGroups becomes an empty list.
 */
data class KybDocumentUploadResponse(
    @SerializedName("added_documents") val addedDocuments: List<KybAddedDocument>? = null,
    @SerializedName("document_answer") val documentAnswer: KybDocumentAnswer? = null,
    @SerializedName("detail") val detail: String? = null,
    @SerializedName("document_status") val documentStatus: String? = null,
    @SerializedName("required_document_groups")
    val requiredDocumentGroups: List<String> = emptyList(),
    @SerializedName("document_groups")
    val documentGroups: Map<String, KybDocumentGroupStatus>? = null,
    @SerializedName("next_step") val nextStep: String? = null,
    @SerializedName("valid") val valid: Boolean? = null,
)
