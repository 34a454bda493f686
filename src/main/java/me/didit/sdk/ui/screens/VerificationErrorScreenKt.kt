/*
 * Builds a full-page alert from an ErrorConfig. The config's kind picks a default title, text and
 * icon through three private extension properties, and any title or description in the config
 * overrides those defaults. A view event is reported on first composition and again whenever the
 * kind changes. The retry button appears only for retryable configs, and the exit button appears
 * only when an exit callback is given; its style depends on whether retry is also shown.
 */
package me.didit.sdk.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import me.didit.sdk.R
import me.didit.sdk.core.network.EventService
import me.didit.sdk.ui.components.FlowAlertScreen
import me.didit.sdk.ui.components.FlowButton
import me.didit.sdk.ui.components.FlowButtonKind
import me.didit.sdk.ui.components.FlowMark
import me.didit.sdk.ui.components.FlowMarkTone
import me.didit.sdk.ui.components.ReferenceChip
import me.didit.sdk.ui.components.StateScene
import me.didit.sdk.ui.flow.ErrorConfig
import me.didit.sdk.ui.flow.SystemState
import me.didit.sdk.ui.flow.flowAppName

/**
 * Full-screen error page with a neutral mark, title, description and the retry/exit actions.
 */
@Composable
internal fun VerificationErrorScreen(
    errorConfig: ErrorConfig,
    onRetry: () -> Unit,
    onExit: (() -> Unit)?,
    modifier: Modifier = Modifier,
    scene: StateScene? = null,
    /** Custom exit button label. */
    exitText: String = stringResource(R.string.common_close),
    isRetrying: Boolean = false,
) {
    // The kind is the effect key below and the lookup key for every default resource.
    val state = errorConfig.kind
    val appName = flowAppName

    /** Reports the shown system state once per kind. */
    LaunchedEffect(state) {
        // For example, SystemState.OFFLINE reports "system_offline"; recomposing with the same
        // kind does not report again.
        EventService.stepViewed("system_${state.name.lowercase()}")
    }

    // The default description is formatted with the app name as its only argument, so each textRes
    // string can place that name.
    FlowAlertScreen(
        title = errorConfig.title ?: stringResource(state.titleRes),
        message = errorConfig.description ?: stringResource(state.textRes, appName),
        modifier = modifier,
        // The expiry scene keeps its own clock glyph rather than taking the icon for its kind.
        mark = { FlowMark(tone = FlowMarkTone.NEUTRAL, iconRes = if (scene == StateScene.EXPIRED) R.drawable.ic_flow_clock else state.iconRes) },
        // Only the generic error without a custom title shows the session reference.
        content = {
            if (state == SystemState.OUR_ERROR && errorConfig.title == null) {
                ReferenceChip(sessionReference())
            }
        },
        actions = {
            if (errorConfig.isRetryable) {
                // The spinner follows isRetrying, which the caller drives.
                FlowButton(text = stringResource(R.string.common_try_again), onClick = onRetry, spinning = isRetrying)
            }
            /** Shown as a quiet button below the retry action, otherwise as a secondary one. */
            if (onExit != null) {
                // A config that is not retryable and has no exit callback leaves the actions area
                // empty.
                FlowButton(
                    text = exitText,
                    onClick = onExit,
                    kind = if (errorConfig.isRetryable) FlowButtonKind.QUIET else FlowButtonKind.SECONDARY,
                )
            }
        },
    )
}

/**
 * This when has no else branch, so it must cover every SystemState; a new state needs an entry
 * here and in textRes and titleRes.
 */
private val SystemState.iconRes: Int
    get() = when (this) {
        SystemState.OUR_ERROR -> R.drawable.ic_flow_alert
        SystemState.COULD_NOT_LOAD -> R.drawable.ic_flow_rotate_cw
        SystemState.OFFLINE -> R.drawable.ic_flow_radio
        SystemState.STEP_NOT_AVAILABLE -> R.drawable.ic_flow_layers
        SystemState.NOT_AVAILABLE -> R.drawable.ic_flow_info
        SystemState.EXPIRED -> R.drawable.ic_flow_clock
    }

/**
 * Used only when errorConfig.description is null, and formatted with flowAppName.
 */
private val SystemState.textRes: Int
    get() = when (this) {
        SystemState.OUR_ERROR -> R.string.flow_error_ours_text
        SystemState.COULD_NOT_LOAD -> R.string.flow_error_load_text
        SystemState.OFFLINE -> R.string.error_offline_description
        SystemState.STEP_NOT_AVAILABLE -> R.string.flow_unsupported_text
        SystemState.NOT_AVAILABLE -> R.string.flow_unavailable_text
        SystemState.EXPIRED -> R.string.flow_result_expired_text
    }

/**
 * Read only when errorConfig.title is null.
 */
private val SystemState.titleRes: Int
    get() = when (this) {
        SystemState.OUR_ERROR -> R.string.flow_error_ours_title
        SystemState.COULD_NOT_LOAD -> R.string.flow_error_load_title
        SystemState.OFFLINE -> R.string.error_offline_title
        SystemState.STEP_NOT_AVAILABLE -> R.string.flow_unsupported_title
        SystemState.NOT_AVAILABLE -> R.string.flow_unavailable_title
        SystemState.EXPIRED -> R.string.flow_result_expired_title
    }
