/*
 * Shows a card of the document requirements from a KybDocumentRequirements value, which
 * requirementRows splits into "must show" and "should match" rows. The public card keeps only rows
 * whose field has an entry in REQUIREMENT_FIELD_LABELS, then hands each list to
 * RequirementSection. RequirementSection draws a section header, then one label and value row per
 * requirement. It formats dates, isolates bidi text and joins alternative values. The label map is
 * used both as the filter and as the label lookup, so the two must stay in step.
 */
package me.didit.sdk.features.kyb.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import me.didit.sdk.DiditSdk
import me.didit.sdk.R
import me.didit.sdk.features.kyb.KybRequirementRow
import me.didit.sdk.features.kyb.formatKybDocumentDate
import me.didit.sdk.features.kyb.requirementRows
import me.didit.sdk.models.kyb.KybDocumentRequirements
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType

/**
 * A card listing the fields every uploaded document must show ("must show")
 * and the fields it should match ("should match"). Renders nothing when
 * there are no requirements or both sections are empty. Colors come from
 * `FlowColors`.
 */
@Composable
internal fun DocumentRequirementsCard(
    requirements: KybDocumentRequirements?,
    modifier: Modifier = Modifier,
) {
    // A null requirements value returns before anything is composed, so the caller gets no card
    // and no bottom padding.
    val rows = requirements?.requirementRows() ?: return
    // This filter is what lets RequirementSection call getValue on the label map without a missing
    // key. Rows with unknown fields are dropped silently.
    val mustShow = rows.mustShow.filter { REQUIREMENT_FIELD_LABELS.containsKey(it.field) }
    val shouldMatch = rows.shouldMatch.filter { REQUIREMENT_FIELD_LABELS.containsKey(it.field) }
    // If every row was filtered out, the card and its footer note are skipped entirely.
    if (mustShow.isEmpty() && shouldMatch.isEmpty()) return

    val colors = FlowColors.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp)
            .background(colors.surface, RoundedCornerShape(16.dp))
            .border(1.dp, colors.line, RoundedCornerShape(16.dp))
            .padding(horizontal = 14.dp, vertical = 10.dp),
    ) {
        // Called even when mustShow is empty, because RequirementSection returns early on an empty
        // list.
        RequirementSection(
            label = stringResource(R.string.kyb_documents_requirements_must_show),
            iconRes = R.drawable.ic_vf_file_check,
            rows = mustShow,
        )
        if (shouldMatch.isNotEmpty()) {
            // The 8dp gap is added only when a must-show section sits above; otherwise
            // should-match starts at the card's own top padding.
            Column(modifier = Modifier.padding(top = if (mustShow.isEmpty()) 0.dp else 8.dp)) {
                RequirementSection(
                    label = stringResource(R.string.kyb_documents_requirements_should_match),
                    iconRes = R.drawable.ic_vf_info,
                    rows = shouldMatch,
                )
            }
        }
        // The footer note appears whenever the card renders, whichever sections are present.
        Text(
            text = stringResource(R.string.kyb_documents_requirements_originals_only),
            color = colors.textSubtle,
            style = FlowType.small,
            modifier = Modifier.padding(top = 4.dp),
        )
    }
}

@Composable
private fun RequirementSection(
    label: String,
    iconRes: Int,
    rows: List<KybRequirementRow>,
) {
    // An empty section emits neither its header nor its rows.
    if (rows.isEmpty()) return
    val colors = FlowColors.current
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = colors.textSubtle,
        )
        val sdkLocale = DiditSdk.sdkLocale
        // Both "he" and "iw" are listed because Java locales may report Hebrew under either code.
        val usesJoinedScript = sdkLocale.language in setOf("ar", "fa", "he", "iw", "hi", "bn")
        // Extra letter spacing breaks the glyph joining of these scripts.
        val labelStyle = if (usesJoinedScript) {
            FlowType.label.copy(letterSpacing = 0.sp)
        } else {
            FlowType.label
        }
        // Uppercasing uses the SDK locale, so locale-specific case rules apply to the header
        // instead of the device default.
        Text(
            text = label.uppercase(sdkLocale),
            color = colors.textSubtle,
            style = labelStyle,
        )
    }
    for (row in rows) {
        // Wrap each value in FSI / PDI so values without strong bidi
        // characters (digits, neutrals) don't take on the surrounding
        // paragraph direction.
        val values = row.values.map { raw ->
            val formatted = if (row.field == "incorporation_date") {
                formatKybDocumentDate(raw, DiditSdk.sdkLocale)
            } else {
                raw
            }
            "\u2068$formatted\u2069"
        }
        // A single value is shown alone. With two or more values, only the first two fill the
        // "either" string. For example, [A, B, C] shows A and B, and C is not displayed.
        val value = if (values.size > 1) {
            stringResource(R.string.kyb_documents_requirements_either, values[0], values[1])
        } else {
            values.first()
        }
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            // The field label is capped at half the row width, for example 160dp of a 320dp row.
            // The weighted value text takes the rest and stays end-aligned.
            val labelMaxWidth = maxWidth / 2
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Text(
                    text = stringResource(REQUIREMENT_FIELD_LABELS.getValue(row.field)),
                    color = colors.textSubtle,
                    style = FlowType.rowText,
                    modifier = Modifier.widthIn(max = labelMaxWidth),
                )
                Text(
                    text = value,
                    color = colors.heading,
                    style = FlowType.rowText,
                    textAlign = TextAlign.End,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

/**
 * Keys must match the field strings that requirementRows produces. A field missing here never
 * appears on the card, even if the requirements list it.
 */
val REQUIREMENT_FIELD_LABELS: Map<String, Int> = mapOf(
    "company_name" to R.string.kyb_documents_requirements_field_company_name,
    "company_type" to R.string.kyb_documents_requirements_field_company_type,
    "incorporation_date" to R.string.kyb_documents_requirements_field_incorporation_date,
    "location_of_registration" to R.string.kyb_documents_requirements_field_location_of_registration,
    "registered_address" to R.string.kyb_documents_requirements_field_registered_address,
    "registration_number" to R.string.kyb_documents_requirements_field_registration_number,
    "tax_number" to R.string.kyb_documents_requirements_field_tax_number,
    "registration_or_tax" to R.string.kyb_documents_requirements_field_registration_or_tax,
)
