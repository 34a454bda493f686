/*
 * Shows a processing screen that sends one "processing" step-viewed event, then lists a completed
 * check for each distinct step word derived from the features, followed by a single running check.
 * Features that yield no step word are dropped, so an empty or unmatched list shows only the
 * running row.
 */
package me.didit.sdk.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import me.didit.sdk.R
import me.didit.sdk.core.network.EventService
import me.didit.sdk.ui.components.FlowAlertScreen
import me.didit.sdk.ui.components.FlowCheck
import me.didit.sdk.ui.components.FlowCheckState
import me.didit.sdk.ui.flow.FeatureType
import me.didit.sdk.ui.flow.getStepWord

/** Processing step listing the received steps followed by a running check. */
@Composable
fun CheckingDetailsScreen(
    features: List<FeatureType>,
    onBack: (() -> Unit)?
) {
    // Keyed on Unit, this runs once when the screen enters composition, so recomposition does not
    // send the event again.
    LaunchedEffect(Unit) {
        EventService.stepViewed("processing")
    }
    // Two features with the same step word produce one row; sorting is by resource id, not by the
    // displayed text, so ids 7, 3, 7 become 3, 7.
    val stepWords = features.mapNotNull { getStepWord(it) }.distinct().sorted()
    // Each step-word resource is resolved first, then inserted into the "received" format string.
    val receivedLabels = stepWords.map { stringResource(R.string.flow_processing_received, stringResource(it)) }
    FlowAlertScreen(
        title = stringResource(R.string.flow_processing_title),
        message = stringResource(R.string.flow_processing_text),
        mark = { CircularProgressIndicator() },
        onClose = onBack,
        content = {
        Column(
            modifier = Modifier.widthIn(max = 260.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            receivedLabels.forEach { FlowCheck(it, FlowCheckState.DONE) }
            // The running row always comes last, after every completed row.
            FlowCheck(stringResource(R.string.flow_processing_title), FlowCheckState.RUNNING)
        }
    })
}
