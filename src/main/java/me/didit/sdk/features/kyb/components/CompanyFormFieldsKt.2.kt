package me.didit.sdk.features.kyb.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import me.didit.sdk.R
import me.didit.sdk.models.kyb.KybFieldsConfig
import me.didit.sdk.ui.components.VfLabel
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager
import unnamed.ElxIcons

/**
 * Errors are cleared before the new state is built and sent, so the state change is never paired
 * with an error for the field just edited.
 */
private fun onFieldChange(
    clearError: (String) -> Unit,
    onStateChange: (CompanyFormState) -> Unit,
    field: String,
    update: () -> CompanyFormState,
) {
    clearError(field)
    // Editing either company identifier clears the errors of both.
    if (field == "registrationNumber" || field == "taxNumber") {
        clearError("registrationNumber")
        clearError("taxNumber")
    }
    // The update lambda only runs here, after the errors are cleared.
    onStateChange(update())
}

private fun required(config: KybFieldsConfig, key: String): Boolean = config.isRequired(key)

private fun shown(config: KybFieldsConfig, key: String): Boolean = config.isShown(key)

// Records the field's vertical position in the root so it can be found later by key.
private fun Modifier.tracked(positions: MutableMap<String, Int>, key: String): Modifier =
    onGloballyPositioned { coordinates ->
        positions[key] = coordinates.positionInRoot().y.toInt()
    }

@Composable
private fun CompanyFormSection(title: String) {
    VfLabel(title, Modifier.padding(top = 16.dp, bottom = 8.dp))
}

@Composable
private fun FieldLabel(label: String, isRequired: Boolean = false) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The weight lets the label take the free width, which pushes the optional marker to the
        // far edge.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = FlowType.rowText,
            color = FlowColors.current.textSubtle,
        )
        // Only optional fields get a marker; required fields show the label alone.
        if (!isRequired) {
            Text(
                text = stringResource(R.string.kyb_form_optional),
                style = FlowType.rowText,
                color = FlowColors.current.textSubtle,
            )
        }
    }
}

@Composable
private fun FieldError(message: String?) {
    // A null message draws nothing, so no space is kept for an error.
    message?.let {
        Text(
            text = it,
            modifier = Modifier.padding(start = 8.dp, top = 4.dp),
            fontSize = 12.sp,
            color = Color(0xFFEF4444),
        )
    }
}

@Composable
private fun PickerList(choices: List<PickerChoice>, onClose: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(ThemeManager.radiusButton))
            .background(ThemeManager.surface2)
            .heightIn(max = 320.dp)
            .verticalScroll(rememberScrollState())
            .padding(vertical = 8.dp),
    ) {
        choices.forEach { choice ->
            Text(
                text = choice.label,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The choice is applied before the list closes, so the new value is
                        // already set when the close handler runs.
                        choice.onPick()
                        onClose()
                    }
                    .padding(horizontal = DiditDimensions.spacingLG, vertical = 10.dp),
                fontSize = 14.sp,
                color = ThemeManager.pillText,
                fontWeight = if (choice.isSelected) FontWeight.SemiBold else FontWeight.Normal,
            )
        }
    }
}

@Composable
private fun PickerRow(
    label: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Clip comes before background so the fill takes the rounded shape. Clickable comes before
    // padding so the whole padded row takes the tap. When enabled is false the row still draws the
    // same but ignores taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .clip(RoundedCornerShape(ThemeManager.radiusButton))
            .background(ThemeManager.surface2)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = DiditDimensions.spacingLG, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight pushes the chevron to the end whatever the label length.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            fontSize = 14.sp,
            color = ThemeManager.pillText,
            fontWeight = FontWeight.Medium,
        )
        Icon(
            imageVector = ElxIcons.I_chevronD,
            contentDescription = null,
            tint = ThemeManager.pillText,
            modifier = Modifier.size(20.dp),
        )
    }
}
