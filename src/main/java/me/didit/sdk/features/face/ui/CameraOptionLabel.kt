/*
 * Draws one camera option's label as body text. It uses the button1 colour when the option's id
 * matches the selected camera's id, and the primary colour otherwise.
 */
package me.didit.sdk.features.face.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import me.didit.sdk.features.document.camera.CameraOption
import me.didit.sdk.ui.theme.DiditTypographyStyles as DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

internal class CameraOptionLabel(
    private val option: CameraOption,
    private val selectedCamera: MutableState<CameraOption?>,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = option.label,
            color = if (option.id == selectedCamera.value?.id) {
                ThemeManager.button1
            } else {
                ThemeManager.primary
            },
            style = DiditTypography.body,
        )
    }
}
