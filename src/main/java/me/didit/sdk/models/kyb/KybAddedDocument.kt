/*
 * Records a document added under a group; its subtype and issue date are optional and default to
 * null.
 */
package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName

data class KybAddedDocument(
    @SerializedName("document_group") val documentGroup: String,
    @SerializedName("document_subtype") val documentSubtype: String? = null,
    @SerializedName("issue_date") val issueDate: String? = null
)
