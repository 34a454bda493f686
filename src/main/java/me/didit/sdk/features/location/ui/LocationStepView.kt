/*
 * Renders the location verification step in Compose. LocationStepView keeps an
 * AndroidLocationDevice and a LocationCoordinator across recomposition, connects the device's
 * permission prompt to an activity-result launcher through a one-slot deferred holder, registers
 * the coordinator once, and forwards every ON_RESUME to it. It collects the coordinator's screen,
 * busy and error flows and passes them to LocationScreenContent. LocationScreenContent holds no
 * state: it maps each LocationScreen variant to a VfScreen with a shared header, its own actions
 * and an optional error line. Its callbacks go back to coordinator methods or open system settings
 * or links.
 */
package me.didit.sdk.features.location.ui

import android.provider.Settings
import android.text.format.DateFormat
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.core.utils.findActivity
import me.didit.sdk.core.utils.openSystemSettings
import me.didit.sdk.features.location.AndroidLocationDevice
import me.didit.sdk.features.location.LocationCoordinator
import me.didit.sdk.features.location.LocationError
import me.didit.sdk.features.location.LocationScreen
import me.didit.sdk.features.location.formatDistance
import me.didit.sdk.models.NextStepResponse
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.FlowButtonKind
import me.didit.sdk.ui.components.FlowMarkTone
import me.didit.sdk.ui.components.FlowSpinner
import me.didit.sdk.ui.components.VfAction
import me.didit.sdk.ui.components.VfChip
import me.didit.sdk.ui.components.VfHead
import me.didit.sdk.ui.components.VfLabel
import me.didit.sdk.ui.components.VfList
import me.didit.sdk.ui.components.row
import me.didit.sdk.ui.components.VfMark
import me.didit.sdk.ui.components.VfScreen
import me.didit.sdk.ui.components.VfSmall
import me.didit.sdk.ui.components.vfCompany
import me.didit.sdk.ui.flow.rememberRetained
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType
import java.util.Date

/**
 * Fixed height for the header box, so the header takes the same space on every screen variant.
 */
private val HEADER_HEIGHT = 52.dp

/**
 * Pure Compose location screen; renders one [LocationScreen] state.
 */
@Composable
internal fun LocationScreenContent(
  screen: LocationScreen,
  busy: Boolean,
  error: LocationError?,
  currentStep: Int,
  totalSteps: Int,
  onClose: (() -> Unit)?,
  onShare: () -> Unit,
  onRetry: () -> Unit,
  onContinueWithoutLocation: () -> Unit,
  onNotifyServicesOff: (Boolean) -> Unit,
  onContactSupport: (String) -> Unit,
  onCloseAfterVerified: () -> Unit,
) {
  // Both company strings are read once at the top; the first fills titles and descriptions, the
  // second fills the contact button and the support hint on the outside-area screen.
  val company = vfCompany()
  val companyAddressOrDefault = vfCompany(true)
  val locale = DiditSdk.sdkLocale
  // Read once because the Loading, LowAccuracy and AccessOff branches all reuse it.
  val tryAgainText = stringResource(R.string.location_try_again)

  // One header lambda is passed to every branch; currentStep arrives already one-based because the
  // caller adds one to stepIndex.
  val header: @Composable () -> Unit = {
    Box(Modifier.height(HEADER_HEIGHT)) {
      FeatureStepsHeader(
        currentStep,
        totalSteps,
        onClose = onClose,
        modifier = Modifier.padding(start = 4.dp, top = 16.dp, end = 4.dp),
      )
    }
  }

  // The skip action is built on every composition and is disabled while busy; it is nulled when
  // the screen forbids skipping, and listOfNotNull then drops it from each action list.
  var optional: VfAction? = VfAction(
    stringResource(R.string.location_continue_without),
    FlowButtonKind.QUIET,
    !busy,
    onClick = onContinueWithoutLocation,
  )
  if (!screen.canSkip) optional = null

  // A Server error with a null message falls back to the generic unknown-error text; a null error
  // produces no text and so no error block.
  val errorText: String? = when (error) {
    LocationError.Connection -> stringResource(R.string.upload_error_connection_failed)
    is LocationError.Server -> error.message ?: stringResource(R.string.upload_error_unknown)
    null -> null
  }

  // Primary buttons show a loading state while busy instead of being disabled, unlike the quiet
  // skip and contact actions.
  fun primary(label: String, action: () -> Unit) = VfAction(
    label,
    loading = busy,
    onClick = action,
  )

  // A null block means VfScreen gets no error slot at all, not an empty one.
  val errorBlock: (@Composable ColumnScope.() -> Unit)? = if (errorText == null) {
    null
  } else {
    {
      Text(
        errorText,
        style = FlowType.small,
        color = FlowColors.current.dangerText,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
      )
    }
  }

  // Guidance rows shared by the intro and the low-accuracy screens.
  val preciseTip: @Composable () -> Unit = { VfSmall("Precise GPS location") }
  val wifiTip: @Composable () -> Unit = { VfSmall("Not in airplane mode") }
  val signalTip: @Composable () -> Unit = { VfSmall("A good signal may take a minute") }

  // Each branch sets its own actions; where skipping is offered, `optional` always comes last so
  // the quiet button sits under the primary one.
  when (screen) {
    is LocationScreen.Intro -> VfScreen(
      header = header,
      actions = listOfNotNull(
        primary(stringResource(R.string.location_share), onShare),
        optional,
      ),
      centered = true,
      error = errorBlock,
    ) {
      VfMark(R.drawable.ic_flow_map_pin, FlowMarkTone.INFO, size = 32.dp)
      VfHead(
        title = stringResource(R.string.location_intro_title),
        desc = stringResource(R.string.location_intro_desc, company),
      )
      VfList(emphasis = true) {
        row(preciseTip)
        row(wifiTip)
        row { VfSmall("No VPN or mock location") }
      }
      VfSmall(stringResource(R.string.location_intro_prompt))
    }

    // While busy, this shows only a spinner with no actions and no error. Once not busy, it swaps
    // the spinner for a retry button and shows any error.
    LocationScreen.Loading -> if (busy) {
      VfScreen(
        header = header,
        actions = emptyList(),
        centered = true,
      ) {
        FlowSpinner(56.dp, 3.dp)
        VfHead(title = "Reading your GPS", desc = "Keep this screen open for a few seconds")
      }
    } else {
      VfScreen(
        header = header,
        actions = listOf(primary(tryAgainText, onRetry)),
        centered = true,
        error = errorBlock,
      ) {
        VfHead(title = "Reading your GPS", desc = "Keep this screen open for a few seconds")
      }
    }

    is LocationScreen.Locating -> VfScreen(
      header = header,
      actions = emptyList(),
      centered = true,
      error = errorBlock,
    ) {
      // No actions here, so the user can only wait or close through the header while the fix is
      // read.
      FlowSpinner(56.dp, 3.dp)
      VfHead(
        title = stringResource(R.string.location_locating_title),
        desc = stringResource(R.string.location_locating_desc),
      )
      // The chip appears only once an accuracy is known; for example, 35 m is formatted in feet
      // when screen.imperial is set, using the SDK locale.
      screen.accuracyM?.let { meters ->
        VfChip(
          stringResource(
            R.string.location_locating_accuracy,
            formatDistance(meters.toDouble(), screen.imperial, locale),
          ),
        )
      }
    }

    is LocationScreen.LowAccuracy -> if (screen.noFix) {
      // noFix means no reading came back at all, so only guidance and retry are shown, with no
      // figures.
      VfScreen(
        header = header,
        actions = listOfNotNull(primary(tryAgainText, onRetry), optional),
        error = errorBlock,
      ) {
        VfHead(title = "We couldn't get a GPS fix", desc = "GPS signal is too weak or unavailable.")
        VfList(emphasis = true) {
          row(preciseTip)
          row(wifiTip)
          row(signalTip)
        }
      }
    } else {
      // With requiredM 50 and accuracyM 120, nowText holds the formatted 120 and the stat boxes
      // appear. With accuracyM 30 or null, nowText is null and they are skipped.
      val requiredText = formatDistance(screen.requiredM.toDouble(), screen.imperial, locale)
      // Only shown when the current fix is worse than required.
      val nowText = screen.accuracyM
        ?.takeIf { it > screen.requiredM }
        ?.let { formatDistance(it.toDouble(), screen.imperial, locale) }
      VfScreen(
        header = header,
        actions = listOfNotNull(primary(tryAgainText, onRetry), optional),
        error = errorBlock,
      ) {
        VfHead(
          title = "We couldn't read a precise location from this phone.",
          desc = "Verification requires under $requiredText, near $company.",
        )
        if (nowText != null) {
          NowAndNeeded(nowText, requiredText)
        }
        VfList(emphasis = true) {
          row(preciseTip)
          row(wifiTip)
          row(signalTip)
        }
      }
    }

    is LocationScreen.AccessOff -> {
      // When openSettings is set, the button hands servicesOff back, and LocationStepView uses it
      // to choose which settings page to open; otherwise the user just retries.
      var recover: VfAction = if (screen.openSettings) {
        primary(stringResource(R.string.location_open_settings)) { onNotifyServicesOff(screen.servicesOff) }
      } else {
        primary(tryAgainText, onRetry)
      }
      VfScreen(
        header = header,
        actions = listOfNotNull(recover, optional),
        error = errorBlock,
      ) {
        VfHead(
          title = if (screen.servicesOff) "Location needs to be on" else "This phone didn't share a location",
          desc = if (screen.servicesOff) {
            "Turn it on, then come back."
          } else {
            "We've stopped sending a partial pin and didn't use your coordinates."
          },
        )
      }
    }

    is LocationScreen.OutsideArea -> {
      // Areas without a display name are dropped and repeats are merged, so [A, A, null, B] lists
      // "A, B". An empty result selects the generic wording below.
      val requiredAreaCountry = screen.areas
        .filter { it.displayName != null }
        .distinctBy { it.displayName }
      // The contact button exists only when a support URI is present; the URI is captured, so the
      // click opens exactly that value.
      val contactCompanyText = screen.supportUri?.let { uri ->
        VfAction(
          stringResource(R.string.location_contact_company, companyAddressOrDefault),
          FlowButtonKind.QUIET,
          !busy,
          onClick = { onContactSupport(uri) },
        )
      }

      VfScreen(
        header = header,
        actions = listOfNotNull(
          primary(stringResource(R.string.location_check_again), action = onRetry),
          contactCompanyText,
          optional,
        ),
        centered = true,
        error = errorBlock,
      ) {
        VfHead(
          title = "You're outside the verification area",
          desc = if (requiredAreaCountry.isEmpty()) {
            "Your share appeared outside this verification area. Try again closer to $company."
          } else {
            "Your share came back from ${requiredAreaCountry.joinToString(", ") { it.displayName.orEmpty() }}. Try again once you're closer to $company."
          },
        )
        // The hint is tied to the same URI check as the contact button, so it never appears
        // without a way to act on it.
        if (screen.supportUri != null) {
          VfSmall("If you are in the right location, contact $companyAddressOrDefault")
        }
      }
    }

    is LocationScreen.Vpn -> VfScreen(
      header = header,
      actions = listOfNotNull(
        primary(tryAgainText, onRetry),
        optional,
      ),
      centered = true,
      error = errorBlock,
    ) {
      VfHead(
        title = "Turn the VPN off while you verify",
        desc = "Verification uses your real location — a VPN hides it.",
      )
      VfSmall("Then come back and try again.")
    }

    is LocationScreen.Verified -> {
      // checkedAt uses the device's 12- or 24-hour time format and is recomputed only when the
      // timestamp changes.
      val context = LocalContext.current
      val checkedAt = remember(screen.checkedAtMillis) {
        DateFormat.getTimeFormat(context).format(Date(screen.checkedAtMillis))
      }
      VfScreen(
        header = header,
        actions = listOf(
          primary(stringResource(R.string.common_continue), onCloseAfterVerified),
        ),
        centered = true,
        error = errorBlock,
      ) {
        VfMark(R.drawable.ic_flow_check, FlowMarkTone.OK, size = 34.dp)
        val title = stringResource(R.string.location_verified_title)
        val displayName = screen.place?.displayName
        // With no place name there is no description line, just the title.
        val verifiedConfirmation: String? = if (displayName == null) {
          null
        } else {
          stringResource(R.string.location_verified_desc, displayName)
        }
        VfHead(
          title = title,
          desc = verifiedConfirmation,
        )
        // Accuracy and time appear together when accuracy is known; otherwise only the check time
        // is shown.
        VfSmall(
          screen.accuracyM
            ?.let { meters ->
              stringResource(
                R.string.location_verified_meta,
                formatDistance(meters.toDouble(), screen.imperial, locale),
                checkedAt,
              )
            }
            ?: stringResource(R.string.location_checked_at, checkedAt),
        )
      }
    }
  }
}

/**
 * Entry point of the location step: builds the device layer and coordinator and renders their state.
 */
@Composable
internal fun LocationStepView(
  totalSteps: Int,
  stepIndex: Int,
  onClose: (() -> Unit)?,
  onComplete: (SessionCurrentStep) -> Unit,
  onResponse: (NextStepResponse) -> Unit,
  onUnsupported: () -> Unit,
) {
  // Context and uriHandler are captured by the callbacks passed to LocationScreenContent below.
  val context = LocalContext.current
  val uriHandler = LocalUriHandler.current
  // Main.immediate lets coordinator work started from UI callbacks run without an extra dispatch
  // when already on the main thread.
  val scope = rememberCoroutineScope { Dispatchers.Main.immediate }

  // Device, coordinator and the pending permission prompt survive recomposition.
  val retained = rememberRetained(scope.coroutineContext) { retainedScope ->
    val device = AndroidLocationDevice(context.applicationContext)
    // The one-element array is a mutable slot that both the launcher callback and the permission
    // prompt can see; it holds the deferred that waits for the dialog result.
    Triple(
      device,
      LocationCoordinator(retainedScope, device),
      arrayOfNulls<CompletableDeferred<Map<String, Boolean>>>(1),
    )
  }
  // Destructured on every composition, but the three objects are the retained ones, so they stay
  // the same across recompositions.
  val (device, coordinator, pendingPrompt) = retained.value
  // These holders always hold the newest caller lambdas, which lets the one-time registration
  // below call up-to-date callbacks.
  val currentOnComplete = rememberUpdatedState(onComplete)
  val currentOnResponse = rememberUpdatedState(onResponse)
  val currentOnUnsupported = rememberUpdatedState(onUnsupported)

  // The result completes whichever deferred is waiting and then clears the slot; a result with no
  // pending deferred is ignored by the safe call.
  val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
    pendingPrompt[0]?.complete(result)
    pendingPrompt[0] = null
  }

  // Set on every composition, so the retained device always refers to this composition's activity
  // and launcher.
  device.activity = context.findActivity()
  // Launches the system permission dialog and suspends until it answers.
  device.permissionPrompt = { permissions ->
    val deferred = CompletableDeferred<Map<String, Boolean>>()
    pendingPrompt[0] = deferred
    launcher.launch(permissions)
    deferred.await()
  }

  // Keyed on the retained coordinator, so the coordinator starts once and survives recomposition.
  // The callbacks read the rememberUpdatedState holders, so newer lambdas from the caller are used
  // without registering again.
  LaunchedEffect(coordinator) {
    // The setup object gets the retained holder as well as the callback holders; register runs
    // once per coordinator instance.
    LocationStepViewSetup(coordinator, retained, currentOnComplete, currentOnResponse, currentOnUnsupported).register()
  }

  val owner = LocalLifecycleOwner.current
  // Keyed on the owner, so a new lifecycle owner removes the old observer and adds a new one;
  // onDispose removes it when the step leaves composition.
  DisposableEffect(owner) {
    val observer = LifecycleEventObserver { _, event ->
      if (event == Lifecycle.Event.ON_RESUME) {
        // Called on every resume, including when the user returns from a settings page opened by
        // this step.
        coordinator.onResume()
      }
    }
    owner.lifecycle.addObserver(observer)

    onDispose {
      owner.lifecycle.removeObserver(observer)
    }
  }

  // Each new value from these flows recomposes the screen with the current state.
  val screen by coordinator.screen.collectAsState()
  val busy by coordinator.busy.collectAsState()
  val error by coordinator.error.collectAsState()

  // stepIndex is zero-based, so one is added for the header; share, retry, skip and continue go
  // straight to the coordinator.
  LocationScreenContent(
    screen = screen,
    busy = busy,
    error = error,
    currentStep = stepIndex + 1,
    totalSteps = totalSteps,
    onClose = onClose,
    onShare = coordinator::share,
    onRetry = coordinator::retry,
    onContinueWithoutLocation = coordinator::skip,
    onNotifyServicesOff = { servicesOff ->
      if (servicesOff) {
        // When location services are off, this opens the location source settings page; otherwise
        // it opens the default target of openSystemSettings.
        context.openSystemSettings(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
      } else {
        context.openSystemSettings()
      }
    },
    onContactSupport = { uri ->
      try {
        // Any exception from opening the link is swallowed, so a missing handler leaves the user
        // on this screen.
        uriHandler.openUri(uri)
      } catch (e: Exception) {
        // Nothing can open the link; ignore.
      }
    },
    onCloseAfterVerified = coordinator::continueAfterVerified,
  )
}

/** Current and required accuracy side by side; stacked at large font scales. */
@Composable
private fun NowAndNeeded(now: String, needed: String) {
  // The threshold is inclusive: a font scale of 1.3 keeps the boxes in a row, while 1.5 stacks
  // them.
  val stack = LocalDensity.current.fontScale >= 1.5f
  // Both boxes get the same modifier, so weight(1f) splits the row evenly and fillMaxWidth gives
  // each stacked box the full width.
  val boxes: @Composable (Modifier) -> Unit = { modifier ->
    StatBox(stringResource(R.string.location_now), now, FlowColors.current.review, modifier)
    StatBox(stringResource(R.string.location_needed), needed, FlowColors.current.success, modifier)
  }
  if (stack) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) {
      boxes(Modifier.fillMaxWidth())
    }
  } else {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
      boxes(Modifier.weight(1f))
    }
  }
}

/**
 * Draws a bordered, rounded box with a small label above a coloured value; the caller's modifier
 * is applied before the border and padding, so weight or width affects the outer edge.
 */
@Composable
private fun StatBox(
  label: String,
  value: String,
  color: Color,
  modifier: Modifier,
) {
  // The border and the padding both use this one shape, so the outline follows the rounded
  // corners.
  val shape = RoundedCornerShape(14.dp)
  Column(
    modifier
      .border(1.dp, FlowColors.current.line, shape)
      .padding(12.dp),
    verticalArrangement = Arrangement.spacedBy(4.dp),
  ) {
    VfLabel(label)
    // The title style's letter spacing is reset to zero for the value text.
    Text(value, color = color, style = FlowType.titleSmall.copy(letterSpacing = 0.sp))
  }
}
