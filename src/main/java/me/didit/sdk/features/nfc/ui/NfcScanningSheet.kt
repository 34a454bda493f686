/*
 * Shows the NFC scanning bottom sheet and connects it to an NfcCoordinator. The coordinator
 * overload collects progress, error and result flows, taking progress and error from the JPKI
 * reader or the NFC manager depending on isJpki. It forwards each non-null result or error to the
 * coordinator and fires short vibrations along the way. It then renders the stateless overload,
 * which picks the title, body and progress bar from the current phase. A broadcast receiver,
 * registered for as long as the effect lives, turns NFC being switched off into
 * NfcError.NfcDisabled. Back press reaches the coordinator through the same handleReadError path
 * as errors.
 */
package me.didit.sdk.features.nfc.ui

import android.content.BroadcastReceiver
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import me.didit.sdk.R
import me.didit.sdk.features.nfc.NfcCoordinator
import unnamed.x81
import me.didit.sdk.features.nfc.models.NfcError
import me.didit.sdk.features.nfc.models.NfcReadPhase
import me.didit.sdk.features.nfc.models.NfcReadProgress
import me.didit.sdk.ui.components.animationsDisabled
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager

// Android NFC scanning bottom sheet over a scrim: phone-reader art, a title and body for the
// current phase, and a progress bar while authenticating or reading. Back press cancels.
@Composable
internal fun NfcScanningSheet(progress: NfcReadProgress, isPassport: Boolean, onCancel: () -> Unit) {
  BackHandler(onBack = onCancel)
  val context = LocalContext.current
  // remember has no keys, so animationsDisabled is read once when the sheet enters composition;
  // changing the system setting while the sheet is up has no effect until it is recomposed from
  // scratch.
  val reduce = remember { animationsDisabled(context) }
  // Sheet rises from the bottom on mount (instant under reduced motion).
  var shown by remember { mutableStateOf(reduce) }
  // Runs once after the first composition. When reduce is false, the animations start from 400dp
  // and alpha 0 and move to their end values. When reduce is true, shown is already true, so both
  // values start at their end state and nothing moves.
  LaunchedEffect(Unit) { shown = true }
  val sheetY by animateDpAsState(
    targetValue = if (shown) 0.dp else 400.dp,
    animationSpec = tween(320, easing = CubicBezierEasing(0.2f, 0f, 0f, 1f)),
    label = "sheet_offset",
  )
  // The scrim fades to 0.36 alpha over 240ms, finishing before the 320ms sheet rise.
  val scrim by animateFloatAsState(
    targetValue = if (shown) 0.36f else 0f,
    animationSpec = tween(240),
    label = "scrim_alpha",
  )

  // Only these two phases count as reading; any other phase shows the ready title and body and
  // hides the progress bar.
  val reading =
    progress.phase == NfcReadPhase.AUTHENTICATING || progress.phase == NfcReadPhase.READING

  Box(Modifier.fillMaxSize()) {
    // Scrim swallows taps without dismissing the sheet.
    Box(
      Modifier
        .fillMaxSize()
        .background(Color.Black.copy(alpha = scrim))
        .clickable(
          interactionSource = remember { MutableInteractionSource() },
          indication = null,
          onClick = {},
        ),
    )
    // Clip and background come before navigationBarsPadding, so the sheet colour extends under the
    // navigation bar while the content stays above it. The merged Polite live region lets screen
    // readers announce title and percent changes as one node.
    Column(
      Modifier
        .align(Alignment.BottomCenter)
        .offset(y = sheetY)
        .fillMaxWidth()
        .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
        .background(FlowColors.current.ground)
        .navigationBarsPadding()
        .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 28.dp)
        .semantics(mergeDescendants = true) { liveRegion = LiveRegionMode.Polite },
      verticalArrangement = Arrangement.spacedBy(16.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // Decorative grabber handle; it carries no semantics of its own.
      Box(
        Modifier
          .padding(bottom = 6.dp)
          .size(36.dp, 5.dp)
          .background(
            ThemeManager.sheetGrabber,
            RoundedCornerShape(3.dp),
          ),
      )

      // clearAndSetSemantics with an empty block removes the art and hint text from the
      // accessibility tree, so the merged announcement holds only the title, body and progress
      // text.
      Column(
        Modifier.clearAndSetSemantics {},
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        PhoneReaderArt(attachY = 0.62f)
        Text(
          stringResource(R.string.nfc_where_android),
          style = FlowType.small.copy(
            fontSize = 8.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 12.sp,
          ),
          color = FlowColors.current.textSubtle,
        )
      }

      Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Text(
          stringResource(if (reading) R.string.nfc_reading_title else R.string.nfc_sheet_title_ready),
          modifier = Modifier
            .fillMaxWidth()
            .semantics { heading() },
          style = FlowType.title,
          color = FlowColors.current.heading,
          textAlign = TextAlign.Center,
        )
        // Branch order matters: reading is tested before isPassport. For example, reading=false
        // with isPassport=true falls to the third branch and shows the ready passport body.
        Text(
          stringResource(
            when {
              reading && isPassport -> R.string.nfc_reading_body_passport
              reading -> R.string.nfc_reading_body_card
              isPassport -> R.string.nfc_ready_body_passport
              else -> R.string.nfc_ready_body_card
            },
          ),
          modifier = Modifier.fillMaxWidth(),
          style = FlowType.lede,
          color = FlowColors.current.textSubtle,
          textAlign = TextAlign.Center,
        )
      }

      if (reading) {
        // Clamps before scaling, so out-of-range progress is safe. For example, 0.456 becomes 45.6
        // and rounds to 46, and 1.2 is capped at 100.
        val percent = (progress.overallProgress.coerceIn(0f, 1f) * 100).roundToInt()
        Column(
          Modifier
            .widthIn(max = 280.dp)
            .fillMaxWidth(),
          verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
          Box(
            Modifier
              .fillMaxWidth()
              .height(8.dp)
              .clip(RoundedCornerShape(4.dp))
              .background(FlowColors.current.surface3),
          ) {
            // The fill width comes from the rounded percent, so the bar matches the label. For
            // example, 46 fills 0.46 of a track that is at most 280dp wide.
            Box(
              Modifier
                .fillMaxHeight()
                .fillMaxWidth(percent / 100f)
                .background(ThemeManager.button1),
            )
          }
          Text(
            stringResource(R.string.nfc_reading_progress, percent),
            modifier = Modifier.fillMaxWidth(),
            style = FlowType.small,
            color = FlowColors.current.textSubtle,
            textAlign = TextAlign.Center,
          )
        }
      }
    }
  }
}

/**
 * Bridges the shared [NfcCoordinator] to the NFC scanning sheet: uses the JPKI reader's progress
 * and errors when reading JPKI and the NFC manager's otherwise, hands results and errors to the
 * coordinator, and listens for ADAPTER_STATE_CHANGED for the whole sheet lifetime
 * (NfcError.NfcDisabled). Cancel fires NfcError.SessionCancelled.
 */
@Composable
internal fun NfcScanningSheet(coordinator: NfcCoordinator) {
  // jpki is null for non-JPKI reads, which makes the progress and error flows below fall back to
  // the NFC manager.
  val jpki = if (coordinator.isJpki) coordinator.jpkiReader else null
  val progress by (jpki?.progress ?: coordinator.nfcManager.progress).collectAsState()
  val error by (jpki?.error ?: coordinator.nfcManager.error).collectAsState()
  val readResult by coordinator.nfcManager.readResult.collectAsState()
  // Both result flows are collected whatever isJpki is, so a result from either reader reaches the
  // coordinator.
  val jpkiResult by coordinator.jpkiReader.readResult.collectAsState()
  val context = LocalContext.current

  // Trigger the coordinator state transitions when readResult / jpkiReadResult / error arrive.
  LaunchedEffect(readResult) {
    // The effect re-runs only when the value changes; a null value is skipped, so clearing the
    // result triggers nothing.
    readResult?.let {
      triggerHaptic(context, 100L) // success
      coordinator.handleReadSuccess(it)
    }
  }
  LaunchedEffect(jpkiResult) {
    jpkiResult?.let {
      triggerHaptic(context, 100L)
      coordinator.handleJpkiReadSuccess(it)
    }
  }
  LaunchedEffect(error) {
    // Errors are forwarded without a haptic.
    error?.let { coordinator.handleReadError(it) }
  }
  // Authenticating haptic.
  LaunchedEffect(progress.phase) {
    // Keyed on phase, so the 50ms pulse fires once on entering AUTHENTICATING, not on every
    // progress update within that phase.
    if (progress.phase == NfcReadPhase.AUTHENTICATING) {
      triggerHaptic(context, 50L)
    }
  }

  // Register the adapter-state broadcast receiver for the sheet lifetime (NfcDisabled path).
  DisposableEffect(coordinator) { registerAdapterStateReceiver(context, coordinator, x81(this)) }

  // JPKI reads always get the card wording, even when the coordinator reports a passport.
  NfcScanningSheet(
    progress = progress,
    isPassport = coordinator.isPassport && !coordinator.isJpki,
    onCancel = { coordinator.handleReadError(NfcError.SessionCancelled) },
  )
}

/**
 * Short one-shot vibration; if no vibrator is available, nothing happens.
 */
private fun triggerHaptic(context: android.content.Context, durationMs: Long) {
  // Any exception, such as a SecurityException when the vibrate permission is absent, is swallowed
  // so a haptic can never break the read flow.
  try {
    // API 31 and above go through VibratorManager's default vibrator. The safe casts yield null
    // instead of throwing when the service is missing.
    val vibrator: Vibrator? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)
        ?.defaultVibrator
    } else {
      @Suppress("DEPRECATION")
      context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }
    // VibrationEffect exists from API 26; older devices use the deprecated duration overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      vibrator?.vibrate(VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
      @Suppress("DEPRECATION")
      vibrator?.vibrate(durationMs)
    }
  } catch (_: Exception) { /* swallow — haptic is best-effort */
  }
}

/**
 * The sheet's adapter-state effect under the name unnamed.DispatchingLambda calls: registers the
 * broadcast receiver for the sheet lifetime (NfcDisabled path) and unregisters it on dispose.
 */
internal fun registerAdapterStateReceiver(context: Context, coordinator: NfcCoordinator, scope: x81): DisposableEffectResult {
  // If the user toggles NFC off mid-read, fail fast with NfcError.NfcDisabled.
  val receiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      // Defaults to STATE_ON, so a broadcast without the extra is ignored.
      val state = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_ON)
      // TURNING_OFF also triggers the error, so the read fails before the adapter is fully off. A
      // single switch-off can broadcast both states, which means handleReadError may be called
      // twice.
      if (state == NfcAdapter.STATE_OFF || state == NfcAdapter.STATE_TURNING_OFF) {
        coordinator.handleReadError(NfcError.NfcDisabled)
      }
    }
  }
  // ContextCompat applies the not-exported flag across API levels. The null permission and null
  // handler mean onReceive runs on the main thread.
  ContextCompat.registerReceiver(
    context,
    receiver,
    IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED),
    null,
    null,
    ContextCompat.RECEIVER_NOT_EXPORTED,
  )
  // onDispose is resolved on scope.scope, which supplies the effect scope needed to build the
  // DisposableEffectResult.
  return with(scope.scope) {
    onDispose {
      try {
        // Runs when the effect is disposed or its coordinator key changes. Failures, such as the
        // receiver already being unregistered, are ignored.
        context.unregisterReceiver(receiver)
      } catch (_: Throwable) { /* swallow — best-effort */
      }
    }
  }
}
