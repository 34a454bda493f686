package me.didit.sdk.features.location

import com.google.gson.annotations.SerializedName

/** Challenge carrying a nonce. */
data class GeolocationChallenge(
    @SerializedName("nonce") val nonce: String? = null,
)
