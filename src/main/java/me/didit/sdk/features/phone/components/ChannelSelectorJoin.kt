package me.didit.sdk.features.phone.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import me.didit.sdk.models.session.PhoneChannel
import unnamed.ActionCallback
import unnamed.ComposerWrapper
import unnamed.ValueCallback

// The channel pieces for Kotlin callers: each hands on to the compiled ChannelSelectorKt.

/** The bottom sheet listing [channels]; choosing one calls [onSelect], then [onDismiss]. */
@Composable
fun ChannelSelector(
    channels: List<PhoneChannel>,
    selectedChannel: PhoneChannel,
    onSelect: (PhoneChannel) -> Unit,
    onDismiss: () -> Unit,
) {
    ChannelSelectorKt.ChannelSelector(
        channels,
        selectedChannel,
        ValueCallback { onSelect(it as PhoneChannel) },
        ActionCallback { onDismiss() },
        ComposerWrapper.of(currentComposer),
        0,
    )
}

fun channelIconRes(channel: PhoneChannel): Int = ChannelSelectorKt.channelIconRes(channel)

/** The channel's name as shown: the localized "SMS", else its display name. */
@Composable
fun label(channel: PhoneChannel): String = ChannelSelectorKt.label(channel, ComposerWrapper.of(currentComposer), 0)

@Composable
@JvmName("labelOf")
fun PhoneChannel.label(): String = label(this)
