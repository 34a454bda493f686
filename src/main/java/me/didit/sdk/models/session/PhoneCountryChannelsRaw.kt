/*
 * Gson shape of one country entry; channels stays null when the JSON omits it.
 */
package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

data class PhoneCountryChannelsRaw(
    @SerializedName("name") val name: String,
    @SerializedName("channels") val channels: Map<String, PhoneChannelInfoRaw>? = null
)
