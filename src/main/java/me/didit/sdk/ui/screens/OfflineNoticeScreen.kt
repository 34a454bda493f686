/*
 * Shows the offline error screen over the current content, blocking touches behind it, and drops
 * retry and exit taps until a short guard delay after it first appears. The exit action exists
 * only when onClose is non-null, and visible drives the retrying state.
 */
package me.didit.sdk.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.delay
import me.didit.sdk.R
import me.didit.sdk.ui.components.blockTouchesBehind
import me.didit.sdk.ui.flow.ErrorConfig

/**
 * Taps within this many milliseconds of the notice appearing are discarded, not queued.
 */
const val OFFLINE_NOTICE_TAP_GUARD_MS = 600L

@Composable
fun OfflineNoticeScreen(
    visible: Boolean,
    onRetry: () -> Unit,
    onClose: (() -> Unit)?
) {
    // Taps are ignored until the guard delay has passed.
    var armed by remember { mutableStateOf(false) }
    // If the notice leaves composition before the delay ends, the coroutine is cancelled and armed
    // stays false.
    LaunchedEffect(Unit) {
        delay(OFFLINE_NOTICE_TAP_GUARD_MS)
        armed = true
    }
    // Blocks touches to the content behind the notice.
    Box(modifier = Modifier.fillMaxSize().blockTouchesBehind()) {
        // onExit stays null when onClose is null; otherwise it wraps close behind the same guard.
        VerificationErrorScreen(
            errorConfig = ErrorConfig.OFFLINE,
            onRetry = { if (armed) onRetry() },
            onExit = onClose?.let { close -> { if (armed) close() } },
            exitText = stringResource(R.string.flow_exit),
            isRetrying = visible,
        )
    }
}
