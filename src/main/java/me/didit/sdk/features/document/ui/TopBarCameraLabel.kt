/*
 * Renders a camera option's label in the top bar, showing it in the theme's button color when it
 * is the selected camera.
 */
package me.didit.sdk.features.document.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import me.didit.sdk.features.document.camera.CameraOption
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager

/** Camera label in top bar. */
@Composable
internal fun TopBarCameraLabel(option: CameraOption, selectedCamera: CameraOption?) {
    // Matching is by id, so a null selection leaves every label in the heading color.
    Text(
        option.label, style = FlowType.lede,
        color = if (option.id == selectedCamera?.id) ThemeManager.button1 else FlowColors.current.heading
    )
}
