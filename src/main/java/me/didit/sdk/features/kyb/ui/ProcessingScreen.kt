/*
 * Shows a static waiting view for the company checks while a coroutine bound to this composable
 * keeps asking KybCoordinator whether the company AML step can advance. The polling and the layout
 * do not touch each other: the layout reads only the step numbers and theme values, and nothing
 * here reads the poll's outcome, so any move to another screen has to come from the coordinator
 * itself. VerificationCheckItem draws the single checklist row.
 */
package me.didit.sdk.features.kyb.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.delay
import me.didit.sdk.R
import me.didit.sdk.features.kyb.KybCoordinator
import me.didit.sdk.ui.components.FeatureStepsHeader
import me.didit.sdk.ui.components.PoweredByView
import me.didit.sdk.ui.components.ScreenContainer
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Processing screen shown while the company checks run.
 *
 * While the screen is in composition, the coordinator is asked every
 * 3 seconds whether the company AML step can advance.
 */
@Composable
internal fun ProcessingScreen(
    coordinator: KybCoordinator,
    currentStep: Int,
    totalSteps: Int,
    onClose: (() -> Unit)? = null,
) {
    // Polls the company AML status every 3 seconds; the effect is cancelled
    // when the screen leaves composition.
    LaunchedEffect(Unit) {
        // The first poll also waits a full interval, so it lands about 3 seconds after the screen
        // appears rather than at once.
        delay(3000)
        // Nothing breaks out of this loop; it ends only when the effect's coroutine is cancelled.
        // Because the key is Unit, a recomposition with a new currentStep or totalSteps does not
        // restart the timer.
        while (true) {
            // The next delay starts only after this call returns, so the real spacing is 3 seconds
            // plus however long the poll takes.
            coordinator.pollCompanyAmlAdvance()
            delay(3000)
        }
    }

    ScreenContainer(modifier = Modifier.fillMaxSize().padding(horizontal = DiditDimensions.spacingXL)) {
        FeatureStepsHeader(
            currentStep = currentStep,
            totalSteps = totalSteps,
            onClose = onClose,
        )

        Spacer(Modifier.height(DiditDimensions.spacingXXXL))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(DiditDimensions.spacingLG),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // No progress value is given, so this indicator is indeterminate and keeps spinning
            // whatever the polls report.
            CircularProgressIndicator(
                modifier = Modifier.size(DiditDimensions.iconHuge),
                color = ThemeManager.panel,
                strokeWidth = DiditDimensions.spacingXXS,
            )

            Text(
                text = stringResource(R.string.kyb_processing_title),
                style = FlowType.title,
                color = ThemeManager.primary,
                textAlign = TextAlign.Center,
            )

            Text(
                text = stringResource(R.string.kyb_processing_description),
                style = FlowType.lede,
                color = ThemeManager.secondary,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(DiditDimensions.spacingXL))

            // Single check item: "Company checks"
            VerificationCheckItem(
                text = stringResource(R.string.kyb_processing_check_company),
                hasValue = true,
            )
        }

        // A weight of 1f takes up all the height left over, which pushes the branding below it to
        // the bottom of the container.
        Spacer(Modifier.weight(1f))

        PoweredByView(modifier = Modifier.fillMaxWidth())

        Spacer(Modifier.height(DiditDimensions.spacingLG))
    }
}

/**
 * Horizontal checklist row.
 *
 * Shows a small progress indicator when [hasValue] is true, nothing otherwise.
 */
@Composable
private fun VerificationCheckItem(
    text: String,
    hasValue: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = DiditDimensions.spacingXS),
        horizontalArrangement = Arrangement.spacedBy(DiditDimensions.spacingMD),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When hasValue is false, the text starts at the row's leading edge with no gap, because
        // spacedBy only adds space between children that are actually drawn.
        if (hasValue) {
            CircularProgressIndicator(
                modifier = Modifier.size(DiditDimensions.iconSmall),
                color = ThemeManager.panel,
                strokeWidth = DiditDimensions.spacingXXS,
            )
        }
        Text(
            text = text,
            style = FlowType.lede,
            color = ThemeManager.secondary,
        )
    }
}
