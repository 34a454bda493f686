/*
 * Holds one graph node as Gson reads it from snake_case JSON keys. Title, description and
 * placeholder stay raw JsonElement values, so this class fixes none of their shapes. Choices,
 * validation and conditions are kept in their own raw types.
 */
package me.didit.sdk.models.session

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Where to go next is held either as a single next string or as a list of branches, and the type
 * requires neither.
 */
data class GraphNodeRaw(
    @SerializedName("element_type") val elementType: String,
    @SerializedName("is_required")  val isRequired:  Boolean = false,
    @SerializedName("title")        val title:       JsonElement? = null,
    @SerializedName("description")  val description: JsonElement? = null,
    @SerializedName("placeholder")  val placeholder: JsonElement? = null,
    @SerializedName("choices")      val choices:     List<GraphNodeChoiceRaw>? = null,
    @SerializedName("max_files")    val maxFiles:    Int? = null,
    @SerializedName("required_if")  val requiredIf:  RequiredIfRaw? = null,
    @SerializedName("condition")    val condition:   ConditionRaw? = null,
    @SerializedName("validation")   val validation:  ValidationRaw? = null,
    @SerializedName("next")         val next:        String? = null,
    @SerializedName("branches")     val branches:    List<BranchRaw>? = null,
)
