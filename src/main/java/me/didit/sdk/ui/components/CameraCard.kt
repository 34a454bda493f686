/*
 * Shows a full-screen black overlay that tells the user the camera is missing, busy or not
 * permitted, inside one centered rounded panel. The card value chooses the title, the description
 * and which secondary action appears. Retry, settings and back only call the caller's callbacks.
 * The only local state is whether the session link was copied. An outer scrolling column keeps the
 * panel centered, and a back button with the sandbox banner is drawn over it at the top.
 */
package me.didit.sdk.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import me.didit.sdk.R
import me.didit.sdk.core.network.ApiConfig
import me.didit.sdk.features.bank.ui.boardText
import me.didit.sdk.features.sandbox.ui.SandboxBanner
import me.didit.sdk.ui.theme.CameraSystemBarOverride
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.ThemeManager

/**
 * The stillNoCamera line appears only when card is NO_CAMERA. The copy-link button appears only
 * when link is non-null and card is not ACCESS_NEEDED.
 */
@Composable
internal fun CameraCardScreen(
    card: CameraCard,
    onRetry: () -> Unit,
    onOpenSettings: () -> Unit,
    onBack: () -> Unit,
    /** Only meaningful for [CameraCard.NO_CAMERA]. */
    stillNoCamera: Boolean = false,
    /** Session link to copy; defaults to this session's page. */
    link: String? = ApiConfig.sessionPageUrl(),
) {
    // Read here during composition because the click lambda below cannot read a composition local
    // itself.
    val clipboard = LocalClipboardManager.current
    // Keyed on card, so the flag goes back to false when the card changes. For example, after
    // copying on BUSY and then switching to NO_CAMERA, the button says copy link again. A change
    // to link alone does not reset it.
    var linkCopied by remember(card) { mutableStateOf(false) }
    // The panel corners are 2.5 times the theme's panel radius, while the retry button uses 1.5
    // times. With an 8dp radiusPanel that gives 20dp and 12dp.
    val shape = RoundedCornerShape(ThemeManager.radiusPanel * 2.5f)
    // One button style is shared by the settings, copy-link and retry buttons so they match.
    val buttonStyle = boardText(17.sp, 20.74.sp, (-0.84).sp, FontWeight.Medium)
    val bodyStyle = boardText(14.875.sp, 21.25.sp, (-0.3).sp)
    CameraSystemBarOverride(true)

    // BoxWithConstraints supplies maxHeight for the content column's minimum height. Later
    // children draw on top, so the back button below stays above the panel.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .blockTouchesBehind(),
    ) {
        // At least one viewport tall so the panel stays centered while tall content can scroll.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .heightIn(min = maxHeight)
                .navigationBarsPadding()
                .padding(horizontal = DiditDimensions.spacingLG, vertical = 56.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The panel fills narrow screens but stops at 448dp wide. Clip comes before background
            // so the fill follows the rounded shape. The border gets the same shape so it traces
            // that outline. Padding comes last so the spacing sits inside the border. The border
            // is faint white in dark theme and faint black in light theme.
            Column(
                modifier = Modifier
                    .widthIn(max = 448.dp)
                    .fillMaxWidth()
                    .clip(shape)
                    .background(ThemeManager.background)
                    .border(
                        1.dp,
                        if (ThemeManager.isDark) Color.White.copy(alpha = 0.1f) else Color.Black.copy(alpha = 0.06f),
                        shape,
                    )
                    .padding(DiditDimensions.spacingXXL),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingXL),
            ) {
                // The null contentDescription keeps screen readers from announcing this icon; the
                // title below carries the meaning.
                Icon(
                    painter = painterResource(R.drawable.ic_camera),
                    contentDescription = null,
                    modifier = Modifier.size(64.dp),
                    tint = ThemeManager.primary,
                )
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
                ) {
                    // Heading semantics let screen-reader users jump straight to this title.
                    Text(
                        text = stringResource(
                            when (card) {
                                // This `when` is used as an expression and has no else, so every
                                // CameraCard value must map to a string here and in the
                                // description below, or the code will not compile.
                                CameraCard.NO_CAMERA -> R.string.camera_no_device_title
                                CameraCard.BUSY -> R.string.camera_busy_title
                                CameraCard.ACCESS_NEEDED -> R.string.face_camera_access_title
                            },
                        ),
                        modifier = Modifier.semantics { heading() },
                        style = boardText(20.sp, 26.sp, (-0.6).sp, FontWeight.SemiBold),
                        color = ThemeManager.primary,
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        text = stringResource(
                            when (card) {
                                CameraCard.NO_CAMERA -> R.string.camera_no_device_description
                                CameraCard.BUSY -> R.string.camera_busy_description
                                CameraCard.ACCESS_NEEDED -> R.string.face_camera_access_description
                            },
                        ),
                        style = bodyStyle,
                        color = ThemeManager.surface1,
                        textAlign = TextAlign.Center,
                    )
                }
                // Shown after a retry still finds no camera.
                if (card == CameraCard.NO_CAMERA && stillNoCamera) {
                    // A polite live region makes screen readers announce this text when it
                    // appears, without cutting off current speech.
                    Text(
                        text = stringResource(R.string.camera_no_device_still_missing),
                        modifier = Modifier.semantics { liveRegion = LiveRegionMode.Polite },
                        style = bodyStyle.copy(fontWeight = FontWeight.Medium),
                        color = ThemeManager.surface1,
                        textAlign = TextAlign.Center,
                    )
                }
                // Settings for ACCESS_NEEDED, otherwise copy-link when a link exists; retry always.
                Column(
                    modifier = Modifier.padding(top = DiditDimensions.spacingSM),
                    verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
                ) {
                    // ACCESS_NEEDED gets only the settings button, even when link is set.
                    // NO_CAMERA and BUSY get the copy-link button only when link is non-null. With
                    // a null link, only retry remains. Tapping copy-link puts the link on the
                    // clipboard as plain text and flips the label through linkCopied.
                    if (card == CameraCard.ACCESS_NEEDED) {
                        SecondaryButton(
                            text = stringResource(R.string.open_settings),
                            onClick = onOpenSettings,
                            modifier = Modifier.height(BUTTON_HEIGHT),
                            textStyle = buttonStyle,
                        )
                    } else if (link != null) {
                        // Label switches to the copied text once tapped.
                        SecondaryButton(
                            text = stringResource(
                                if (linkCopied) R.string.camera_link_copied else R.string.camera_copy_link,
                            ),
                            onClick = {
                                clipboard.setText(AnnotatedString(link))
                                linkCopied = true
                            },
                            modifier = Modifier
                                .height(BUTTON_HEIGHT)
                                .semantics { role = Role.Button },
                            textStyle = buttonStyle,
                        )
                    }
                    // Retry is always last in this column and always shown, whatever the card.
                    PrimaryButton(
                        text = stringResource(R.string.common_try_again),
                        onClick = onRetry,
                        modifier = Modifier.height(BUTTON_HEIGHT),
                        textStyle = buttonStyle,
                        shape = RoundedCornerShape(ThemeManager.radiusPanel * 1.5f),
                    )
                }
            }
        }
        // This column is drawn after the scrolling column, so it sits above it at the top-start
        // corner and does not scroll. statusBarsPadding keeps it clear of the status bar.
        Column(modifier = Modifier.statusBarsPadding()) {
            SandboxBanner()
            // The 44dp circle at 30% black keeps the white arrow visible even where it overlaps
            // the light panel.
            IconButton(
                onClick = onBack,
                modifier = Modifier
                    .padding(start = DiditDimensions.spacingLG, top = DiditDimensions.spacingMD)
                    .size(44.dp)
                    .clip(CircleShape)
                    .background(Color.Black.copy(alpha = 0.3f)),
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = Color.White,
                )
            }
        }
    }
}

/** Button height. */
private val BUTTON_HEIGHT = 48.dp
