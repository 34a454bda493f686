package me.didit.sdk.ui.screens

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import me.didit.sdk.DiditSdk
import me.didit.sdk.DiditSdkState
import me.didit.sdk.R
import me.didit.sdk.core.network.EventService
import me.didit.sdk.ui.components.FlowAlertScreen
import me.didit.sdk.ui.components.FlowButton
import me.didit.sdk.ui.components.FlowButtonKind
import me.didit.sdk.ui.components.FlowLanguageHost
import me.didit.sdk.ui.theme.DiditTheme
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType

/**
 * Shows [content] once the SDK is [DiditSdkState.Ready]; until then renders [StartAccessScreen] for the
 * current start state. Calls [onEnded] when the SDK is [DiditSdkState.Idle] without ever having been ready.
 */
@Composable
public fun StartAccessGate(
    onLeave: () -> Unit,
    onEnded: () -> Unit,
    content: @Composable () -> Unit,
) {
    val sdk = DiditSdk
    val state by sdk.state.collectAsState()
    val blockedUntil by sdk.triesUsedUpUntil.collectAsState()
    // Sticky latch: begins true iff the SDK is ALREADY Ready; once set it keeps `content` rendered.
    var ready by remember { mutableStateOf(sdk.state.value == DiditSdkState.Ready) }

    // Runs on each emitted state transition.
    LaunchedEffect(state) {
        if (state == DiditSdkState.Ready) ready = true
        // Idle after the SDK has been ready does not end the flow; `content` stays shown.
        if (state == DiditSdkState.Idle && !ready) onEnded()
    }

    // Returning here means the gate's BackHandler is never registered once ready, so `content`
    // handles back itself.
    if (ready) {
        content()
        return
    }

    // A try limit outranks a failed or unresolved start.
    val access = when {
        // The `!!` is needed because a delegated property cannot be smart-cast after its null
        // check.
        blockedUntil != null -> StartAccess.TriesUsedUp(blockedUntil!!)
        state is DiditSdkState.Error -> StartAccess.CouldNotStart
        else -> StartAccess.Starting
    }
    // Back leaves while access is not granted.
    BackHandler(
        onBack = onLeave,
    )
    // A missing configuration counts as showing the close button; only an explicit false hides it.
    // The current time is read on each recomposition, so the reset text only updates when this
    // recomposes.
    DiditTheme { FlowLanguageHost { StartAccessScreen(access, System.currentTimeMillis(), onRetry = remember(sdk) { sdk::retryStart }, onClose = if (sdk.configuration?.showCloseButton == false) null else onLeave, onLeave = onLeave) } }
}

/** Plural count and resource id for the time until tries reset: hours below a day, else days (rounded up). */
internal fun triesResetIn(ms: Long): Pair<Int, Int> {
    // Rounds up to whole hours with a floor of 1, so 90 min gives 2 and a reset time already
    // passed (zero or negative ms) still gives 1.
    val h = ((ms + HOUR_MS - 1) / HOUR_MS).coerceAtLeast(1)
    // Days are counted from the rounded hours, rounding up again: 23 h stays "23 hours", 24 h
    // gives 1 day, 25 h gives 2 days.
    return if (h < 24) Pair(h.toInt(), R.plurals.flow_blocked_hours)
    else Pair(((h + 23) / 24).toInt(), R.plurals.flow_blocked_days)
}

/** Screen shown while the flow cannot start yet: starting, failed to start, or out of tries. */
@Composable
public fun StartAccessScreen(
    access: StartAccess,
    nowMs: Long,
    onRetry: () -> Unit,
    onClose: (() -> Unit)?,
    onLeave: () -> Unit,
) {
    // One funnel event per shown access state (lowercased).
    LaunchedEffect(access::class) { EventService.stepViewed("start_${access::class.java.simpleName.lowercase()}") }
    when (access) {
        StartAccess.Starting -> {
            FlowAlertScreen(
                title = stringResource(R.string.flow_starting_title),
                message = stringResource(R.string.flow_starting_text),
                mark = { CircularProgressIndicator() },
                onClose = onClose,
            )
        }
        // Close is always offered here, even when the configuration hides the close button.
        StartAccess.CouldNotStart -> {
            FlowAlertScreen(
                title = stringResource(R.string.flow_start_failed_title),
                message = stringResource(R.string.flow_start_failed_text),
                mark = { Icon(Icons.Default.Warning, contentDescription = null) },
                onClose = onLeave,
                actions = {
                    FlowButton(
                        text = stringResource(R.string.common_try_again),
                        onClick = onRetry,
                    )
                },
            )
        }
        is StartAccess.TriesUsedUp -> {
            val app = hostAppName()
            // The title's plural count and the number shown are the same value.
            val (count, pluralId) = triesResetIn(access.resetsAtMs - nowMs)
            FlowAlertScreen(
                title = pluralStringResource(pluralId, count, count),
                message = stringResource(R.string.flow_blocked_text, app),
                mark = { Icon(Icons.Default.Lock, contentDescription = null) },
                content = {
                    Text(
                        stringResource(R.string.flow_blocked_mistake, app),
                        color = FlowColors.current.textSubtle,
                        style = FlowType.small,
                        textAlign = TextAlign.Center,
                    )
                },
                actions = {
                    FlowButton(
                        text = stringResource(R.string.common_close),
                        onClick = onLeave,
                        kind = FlowButtonKind.SECONDARY,
                    )
                },
            )
        }
    }
}

@Composable private fun hostAppName(): String {
    val context: Context = LocalContext.current
    return context.applicationInfo.loadLabel(context.packageManager).toString()
}

/**
 * 3,600,000 ms.
 */
private const val HOUR_MS = 60 * 60_000L
