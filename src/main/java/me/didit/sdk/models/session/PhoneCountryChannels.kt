/*
 * Holds one country's name and its channels with retry limits, built from the raw JSON shape by
 * from.
 */
package me.didit.sdk.models.session

data class PhoneCountryChannels(
    val name: String,
    val channels: Map<PhoneChannel, PhoneChannelInfo>
) {
    /**
     * Ordered by each channel's value rather than by map order.
     */
    val availableChannels: List<PhoneChannel>
        get() = channels.keys.sortedBy { it.value }

    fun isChannelAvailable(channel: PhoneChannel): Boolean = channels.containsKey(channel)

    fun maxRetries(channel: PhoneChannel): Int? = channels[channel]?.maxRetries

    companion object {
        fun from(raw: PhoneCountryChannelsRaw): PhoneCountryChannels {
            val parsedChannels = raw.channels?.entries
                ?.mapNotNull { (key, info) ->
                    val channel = PhoneChannel.from(key) ?: return@mapNotNull null
                    channel to PhoneChannelInfo.from(info)
                }?.toMap() ?: emptyMap()

            return PhoneCountryChannels(name = raw.name, channels = parsedChannels)
        }
    }
}
