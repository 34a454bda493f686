/*
 * Gson target for one field definition, with each property bound to the JSON key of the same name.
 */
package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

data class DocumentAiFieldRaw(
    @SerializedName("key")
    val key: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("required")
    val required: Boolean,
)
