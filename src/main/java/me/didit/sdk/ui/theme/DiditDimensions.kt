package me.didit.sdk.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The SDK's shared spacing, radius and size scale. ThemeManager starts its button and panel radii
 * here and returns to them on reset; a white-label config may override those two. Java callers
 * reach each value through the getter named after its Kotlin mangled name.
 */
object DiditDimensions {
    // region Spacing
    @get:JvmName("getSpacingXXS_D9Ej5fM")
    val spacingXXS: Dp = 2.dp

    @get:JvmName("getSpacingXS_D9Ej5fM")
    val spacingXS: Dp = 4.dp

    @get:JvmName("getSpacingSM_D9Ej5fM")
    val spacingSM: Dp = 8.dp

    @get:JvmName("getSpacingMD_D9Ej5fM")
    val spacingMD: Dp = 12.dp

    @get:JvmName("getSpacingLG_D9Ej5fM")
    val spacingLG: Dp = 16.dp

    @get:JvmName("getSpacingXL_D9Ej5fM")
    val spacingXL: Dp = 24.dp

    @get:JvmName("getSpacingXXL_D9Ej5fM")
    val spacingXXL: Dp = 32.dp

    @get:JvmName("getSpacingXXXL_D9Ej5fM")
    val spacingXXXL: Dp = 48.dp
    // endregion

    // region Radius
    @get:JvmName("getRadiusSmall_D9Ej5fM")
    val radiusSmall: Dp = 8.dp

    @get:JvmName("getRadiusMedium_D9Ej5fM")
    val radiusMedium: Dp = 12.dp

    @get:JvmName("getRadiusButton_D9Ej5fM")
    val radiusButton: Dp = 12.dp

    @get:JvmName("getRadiusPanel_D9Ej5fM")
    val radiusPanel: Dp = 16.dp

    @get:JvmName("getRadiusFull_D9Ej5fM")
    val radiusFull: Dp = 999.dp
    // endregion

    // region Sizes
    @get:JvmName("getButtonHeight_D9Ej5fM")
    val buttonHeight: Dp = 52.dp

    @get:JvmName("getButtonHeightMax_D9Ej5fM")
    val buttonHeightMax: Dp = 56.dp

    @get:JvmName("getIconSmall_D9Ej5fM")
    val iconSmall: Dp = 16.dp

    @get:JvmName("getIconMedium_D9Ej5fM")
    val iconMedium: Dp = 20.dp

    @get:JvmName("getIconLarge_D9Ej5fM")
    val iconLarge: Dp = 24.dp

    @get:JvmName("getIconHuge_D9Ej5fM")
    val iconHuge: Dp = 72.dp

    @get:JvmName("getLogoHeightSmall_D9Ej5fM")
    val logoHeightSmall: Dp = 24.dp

    @get:JvmName("getLogoHeightLarge_D9Ej5fM")
    val logoHeightLarge: Dp = 40.dp

    @get:JvmName("getProgressBarWidth_D9Ej5fM")
    val progressBarWidth: Dp = 4.dp

    @get:JvmName("getProgressBarHeight_D9Ej5fM")
    val progressBarHeight: Dp = 120.dp
    // endregion
}
