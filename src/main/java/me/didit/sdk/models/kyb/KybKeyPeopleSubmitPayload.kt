/*
 * Body for submitting key people: the parties list must be given, while locale defaults to null.
 */
package me.didit.sdk.models.kyb

import com.google.gson.annotations.SerializedName

data class KybKeyPeopleSubmitPayload(
    @SerializedName("parties")
    val parties: List<KybKeyPersonInput>,
    @SerializedName("locale")
    val locale: String? = null,
)
