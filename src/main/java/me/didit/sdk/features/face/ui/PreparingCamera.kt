/*
 * Draws a themed loading overlay: AnimatedVisibility wraps a full-size Box that centres a column,
 * with a progress ring above a localized caption, both coloured with ThemeManager.onBackground.
 */
package me.didit.sdk.features.face.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import me.didit.sdk.R
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.DiditTypographyStyles as DiditTypography
import me.didit.sdk.ui.theme.ThemeManager

/**
 * The capture screen's overlay while the selfie camera starts: a spinner over "preparing camera",
 * centred (the column ComposableSingletons$PassiveFaceCaptureScreenKt$2 draws). It fades out once
 * [visible] turns false.
 */
@Composable
internal fun PreparingCamera(visible: Boolean) {
    // With fadeOut, the content stays composed until the exit animation ends, so the overlay fades
    // away instead of vanishing when visible turns false.
    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
        // fillMaxSize lets Center alignment place the column in the middle of the available area
        // rather than in its top-left corner.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
            ) {
                // The track uses the same colour at 20% alpha, so the unfilled part of the ring
                // stays faintly visible against the background.
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = ThemeManager.onBackground,
                    strokeWidth = 3.dp,
                    trackColor = ThemeManager.onBackground.copy(alpha = 0.2f),
                )
                // stringResource picks the caption for the current locale each time this composes.
                Text(
                    text = stringResource(R.string.common_preparing_camera),
                    color = ThemeManager.onBackground,
                    style = DiditTypography.body,
                )
            }
        }
    }
}
