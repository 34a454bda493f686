/*
 * Draws the body of the accepted KYB documents bottom sheet: a drag handle, a title row with a
 * close button, a description, and a scrolling list of document groups. Closing writes false to
 * the shared showAcceptedDocuments state, the only place this code changes it. For each group key,
 * the accepted subtypes are derived from subtypeConfig and the session's
 * kybAcceptedDocumentSubtypes, then shown as AcceptedDocumentRow rows, while the OTHER group shows
 * a note instead. sheetScope must be the ColumnScope of the enclosing sheet column, because align
 * and weight act on that column's layout.
 */
package me.didit.sdk.features.kyb.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import me.didit.sdk.R
import me.didit.sdk.features.kyb.components.acceptedDocumentSubtypes
import me.didit.sdk.features.kyb.components.documentGroupPurpose
import me.didit.sdk.features.kyb.components.getDocumentGroupKeys
import me.didit.sdk.features.kyb.components.getDocumentGroupLabel
import me.didit.sdk.models.kyb.KybDocSubtypeConfigRaw
import me.didit.sdk.models.session.SessionStepData
import me.didit.sdk.ui.components.VfLabel
import me.didit.sdk.ui.components.VfList
import me.didit.sdk.ui.components.row
import me.didit.sdk.ui.components.VfListScope
import me.didit.sdk.ui.components.bottomFadingEdge
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager

internal class AcceptedDocumentsSheet(private val sheetScope: ColumnScope, private val showAcceptedDocuments: MutableState<Boolean>, private val subtypeConfig: Map<String, KybDocSubtypeConfigRaw>, private val companyCountryCode: String?, private val context: Context, private val sessionData: State<SessionStepData?>) {
    @Composable
    fun Content() {
        val small = FlowType.small
        // Drag handle at the top of the sheet.
        Box(
            modifier = with(sheetScope) {
                // align and weight are ColumnScope extensions, so with(sheetScope) is needed to
                // use them here; the handle is a 36 by 5 dp pill centered horizontally.
                Modifier.padding(top = 8.dp).width(36.dp).height(5.dp)
                    .background(FlowColors.current.lineStrong, RoundedCornerShape(3.dp))
                    .align(Alignment.CenterHorizontally)
            },
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 10.dp, end = 12.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.kyb_overview_accepted_title),
                modifier = Modifier.weight(1f),
                color = FlowColors.current.heading,
                style = FlowType.rowTitle.copy(fontSize = 18.sp, lineHeight = 24.sp),
            )
            // remember without keys keeps one lambda across recompositions; it captures the
            // MutableState object itself, so the write always reaches the current state.
            val onClose: () -> Unit = remember { { showAcceptedDocuments.value = false } }
            IconButton(onClick = onClose, modifier = Modifier.size(44.dp)) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
        // A blank app name counts as unset.
        val appName = ThemeManager.appName?.takeIf { it.isNotBlank() }
        // With a non-blank app name the description string is formatted with it; otherwise the
        // generic string is shown.
        Text(
            text = appName?.let { stringResource(R.string.kyb_overview_accepted_description, it) } ?: stringResource(R.string.kyb_overview_accepted_description_generic),
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 8.dp),
            color = FlowColors.current.textSubtle,
            style = small,
        )
        val scrollState = rememberScrollState()
        // weight(1f) makes the list fill the sheet's remaining height so it scrolls instead of
        // growing. The fade comes before verticalScroll, so it attaches to the visible viewport
        // and shows only while more content lies below. The padding comes after it, so the 48 dp
        // bottom space scrolls with the content.
        Column(
            modifier = with(sheetScope) { Modifier.weight(1f) }
                .bottomFadingEdge(FlowColors.current.surface, scrollState.canScrollForward)
                .verticalScroll(scrollState)
                .padding(start = 20.dp, end = 20.dp, bottom = 48.dp),
        ) {
            for (groupKey in getDocumentGroupKeys()) {
                // sessionData.value is read during composition, so a change to the session's
                // accepted subtypes recomposes the groups.
                val accepted = acceptedDocumentSubtypes(groupKey, subtypeConfig, sessionData.value?.kybAcceptedDocumentSubtypes)
                // The "OTHER" group is always listed; every other group only when it has accepted subtypes.
                if (groupKey != "OTHER" && accepted.isEmpty()) continue
                // Group headers join the group label and its purpose with a middle dot.
                VfLabel(getDocumentGroupLabel(groupKey) + " · " + documentGroupPurpose(groupKey), Modifier.padding(top = 12.dp, bottom = 2.dp))
                if (groupKey == "OTHER") {
                    // Like the description, the OTHER note names the app when one is set and
                    // otherwise uses the generic text.
                    Text(
                        text = appName?.let { stringResource(R.string.kyb_overview_other_note, it) } ?: stringResource(R.string.kyb_overview_other_note_generic),
                        modifier = Modifier.padding(vertical = 10.dp),
                        color = FlowColors.current.textSubtle,
                        style = FlowType.small,
                    )
                } else {
                    // The row builder is remembered per group call site and rebuilt when accepted,
                    // companyCountryCode or context changes by equality, so a new but equal
                    // accepted list reuses the old lambda.
                    val listContent: VfListScope.() -> Unit = remember(accepted, companyCountryCode, context) {
                        {
                            // Each accepted subtype becomes one VfList row that builds an
                            // AcceptedDocumentRow and invokes it.
                            for (subtype in accepted) row { AcceptedDocumentRow(subtype = subtype, companyCountryCode = companyCountryCode, context = context).invoke() }
                        }
                    }
                    VfList(Modifier, true, listContent)
                }
            }
        }
    }
}
