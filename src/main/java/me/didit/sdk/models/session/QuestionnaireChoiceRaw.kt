/*
 * The choice as the server sends it; QuestionnaireChoice.from fills a missing uuid or label from
 * value.
 */
package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

data class QuestionnaireChoiceRaw(
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("value") val value: String,
    @SerializedName("requires_text_input") val requiresTextInput: Boolean? = null,
)
