package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

/** Raw JSON shape of a questionnaire question. */
data class QuestionnaireQuestionRaw(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("value") val value: String? = null,
    @SerializedName("order") val order: Int? = null,
    @SerializedName("element_type") val elementType: String,
    @SerializedName("is_required") val isRequired: Boolean? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("placeholder") val placeholder: String? = null,
    @SerializedName("choices") val choices: List<QuestionnaireChoiceRaw>? = null,
    @SerializedName("max_files") val maxFiles: Int? = null,
    @SerializedName("required_if") val requiredIf: RequiredIfRaw? = null,
    @SerializedName("condition") val condition: ConditionRaw? = null,
    @SerializedName("validation") val validation: ValidationRaw? = null,
)
