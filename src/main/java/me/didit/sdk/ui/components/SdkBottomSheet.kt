package me.didit.sdk.ui.components

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.compose.ui.window.SecureFlagPolicy
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Modal sheet in its own dialog window; taps on the scrim, back presses and dialog dismissal all
 * call onDismissRequest.
 */
@Composable
@JvmName("SdkBottomSheet_TgFrcIs")
internal fun SdkBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = ThemeManager.background,
    shape: Shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
    fillMaxHeightFraction: Float? = 0.9f,
    scrimAlpha: Float = 0.5f,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Slide / fade state — flipped to true after first composition so
    // the sheet slides up and the scrim fades in together.
    var visible by remember { mutableStateOf(false) }
    // Keyed on Unit, so this fires once when the sheet enters composition; recomposition never
    // replays the entrance.
    LaunchedEffect(Unit) { visible = true }

    // Starts 600dp below its resting place; a damping ratio of 1 settles without overshoot.
    val sheetOffset by animateDpAsState(
        targetValue = if (visible) 0.dp else 600.dp,
        animationSpec = spring(dampingRatio = 1f, stiffness = 400f),
        label = "sdk_sheet_offset",
    )
    val scrim by animateFloatAsState(
        targetValue = if (visible) scrimAlpha else 0f,
        animationSpec = tween(300),
        label = "sdk_scrim_alpha",
    )

    // Back press dismisses the sheet.
    BackHandler { onDismissRequest() }

    // usePlatformDefaultWidth = false lifts the platform width cap so the sheet can span the
    // screen; Inherit takes the secure flag from the parent window.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            securePolicy = SecureFlagPolicy.Inherit,
            usePlatformDefaultWidth = false,
        ),
    ) {
        val view = LocalView.current
        // Null when the view's parent is not a DialogWindowProvider; the window settings below are
        // then skipped.
        val window = (view.parent as? DialogWindowProvider)?.window

        // Strip the default dim layer so our scrim modifier is the only darkness,
        // and set the window status bar + navigation bar to fully transparent so
        // the bg color (or modifier-supplied background) is what shows.
        SideEffect {
            // SideEffect runs after every successful composition, so these values are reapplied
            // each time.
            window?.apply {
                setDimAmount(0f)
                @Suppress("DEPRECATION")
                statusBarColor = Color.Transparent.toArgb()
                @Suppress("DEPRECATION")
                navigationBarColor = Color.Transparent.toArgb()
            }
        }

        // The scrim is the first child, so the sheet draws over it.
        Box(modifier = Modifier.fillMaxSize()) {
            // Scrim — fade in. Tappable to dismiss.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = scrim))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDismissRequest,
                    ),
            )

            // Sheet body — slide up from below. imePadding lifts the sheet when
            // the keyboard is open so an inner email/phone field is always visible.
            Column(
                modifier = modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = sheetOffset)
                    .fillMaxWidth()
                    .then(
                        if (fillMaxHeightFraction != null) {
                            // For example, 0.9 caps the sheet at 90% of the available height; null
                            // lets it wrap its content. Padding comes after background, so the
                            // color extends behind the navigation bar and keyboard while content
                            // stays inset.
                            Modifier.fillMaxHeight(fillMaxHeightFraction)
                        } else {
                            Modifier
                        }
                    )
                    .clip(shape)
                    .background(containerColor)
                    // Keeps taps on the sheet from reaching the scrim.
                    .pointerInput(Unit) {}
                    .navigationBarsPadding()
                    .imePadding(),
            ) {
                content()
            }
        }
    }
}
