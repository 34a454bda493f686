/*
 * Gson shape of one channel's entry; max_retries defaults to zero when absent.
 */
package me.didit.sdk.models.session

import com.google.gson.annotations.SerializedName

data class PhoneChannelInfoRaw(
    @SerializedName("max_retries") val maxRetries: Int = 0
)
