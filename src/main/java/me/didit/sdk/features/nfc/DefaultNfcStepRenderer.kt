package me.didit.sdk.features.nfc

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import me.didit.sdk.DiditSdk
import me.didit.sdk.core.nfc.NfcStepRenderer
import me.didit.sdk.features.nfc.ui.NfcStepView
import me.didit.sdk.models.session.SessionCurrentStep
import me.didit.sdk.ui.flow.rememberRetained
import unnamed.ActionCallback
import unnamed.ActionsHolder
import unnamed.Composer

/**
 * Default [NfcStepRenderer]: creates the NFC coordinator and renders the NFC
 * step view. Whether the JPKI PIN screen was showing is kept via
 * `rememberSaveable`, so the PIN screen is restored when the activity is
 * recreated.
 */
class DefaultNfcStepRenderer : NfcStepRenderer {

    /** The compiled form NfcStepRegistry calls; NfcRendererJoin hands it to the composable below. */
    override fun Render(
        stepNumber: Int,
        totalSteps: Int,
        onInfoClick: ActionCallback?,
        onCancel: ActionCallback,
        onRetry: ActionsHolder,
        composer: Composer?,
        changed: Int,
    ) = NfcRendererJoin.render(this, stepNumber, totalSteps, onInfoClick, onCancel, onRetry, composer, changed)

    @Composable
    fun Render(
        currentStep: Int,
        totalSteps: Int,
        onBack: (() -> Unit)?,
        onClose: () -> Unit,
        onComplete: (SessionCurrentStep) -> Unit
    ) {
        // Survives activity recreation while the JPKI PIN entry screen is displayed.
        val showsJpkiPin = rememberSaveable { mutableStateOf(false) }

        val context = LocalContext.current
        // The factory runs only when the retained value is first created, so start, the
        // availability check and the PIN restore do not rerun on recomposition.
        val nfcCoordinator = rememberRetained {
            NfcCoordinator().apply {
                start(DiditSdk.sessionStepData)
                checkNfcAvailability(context)
                // Recreate the PIN screen if the activity was re-created while it was shown.
                if (showsJpkiPin.value && isJpki) {
                    showJpkiPinEntry()
                }
            }
        }.value

        // Null when the context is not an Activity; the scan callback below then does nothing.
        val activity = context as? Activity

        // Hand the consumer's completion callback to the coordinator.
        LaunchedEffect(Unit) {
            nfcCoordinator.setOnComplete(onComplete)
            // Dismiss any lingering bottom sheet.
            if (nfcCoordinator.showNfcSheet.value) {
                nfcCoordinator.dismissSheet()
            }
        }

        // Keep the PIN presence flag in sync so rememberSaveable survives recreation.
        val nfcCurrentScreen by nfcCoordinator.currentScreen.collectAsState()
        // Keyed on the current screen, so the saved flag turns false again once the user leaves
        // the PIN screen.
        LaunchedEffect(nfcCurrentScreen) {
            showsJpkiPin.value = nfcCurrentScreen == NfcScreen.JPKI_PIN
        }

        NfcStepView(
            nfcCoordinator,
            currentStep,
            totalSteps,
            onBack,
            onClose,
            {
                activity?.let { nfcCoordinator.startScanning(it) }
            }
        )
    }
}
