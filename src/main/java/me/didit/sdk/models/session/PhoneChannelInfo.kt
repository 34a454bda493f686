/*
 * Carries a channel's retry limit, copied from its parsed raw counterpart by from.
 */
package me.didit.sdk.models.session

data class PhoneChannelInfo(val maxRetries: Int) {
    companion object {
        fun from(raw: PhoneChannelInfoRaw): PhoneChannelInfo {
            return PhoneChannelInfo(maxRetries = raw.maxRetries)
        }
    }
}
