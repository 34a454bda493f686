package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

/**
 * Wire model for a single document entry, grouping a list of fields
 * under a common `document_key`.
 */
data class DocumentAiDocumentRaw(
    @SerializedName("document_key") val documentKey: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String? = null,
    @SerializedName("fields") val fields: List<DocumentAiFieldRaw>? = null,
    @SerializedName("allowed_file_types") val allowedFileTypes: List<String>? = null,
)
