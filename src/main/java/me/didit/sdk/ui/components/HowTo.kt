package me.didit.sdk.ui.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import me.didit.sdk.R

/**
 * A how-to guide's loop: its videos for the light and dark palettes, the first frames shown while a
 * video starts, the stills shown when motion is off, its aspect ratio and its frame height.
 */
enum class HowTo(
    val light: Int,
    val dark: Int,
    val firstLight: Int?,
    val firstDark: Int?,
    val stillLight: Int,
    val stillDark: Int,
    val ratio: Float,
    @get:JvmName("getHeight_D9Ej5fM") val height: Dp,
) {
    /** The flash liveness check: a 350 x 236 loop. */
    LIVENESS_FLASH(
        R.raw.howto_liveness_flash_light,
        R.raw.howto_liveness_flash_dark,
        R.drawable.howto_liveness_flash_first_light,
        R.drawable.howto_liveness_flash_first_dark,
        R.drawable.howto_liveness_flash_still_light,
        R.drawable.howto_liveness_flash_still_dark,
        350f / 236f,
        236.dp,
    ),
}
