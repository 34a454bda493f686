/*
 * Shows a one-line decimal field for a questionnaire answer. It keeps the raw typed text in local
 * state and reports a parsed Double, or null, to the caller. Commas are turned into dots before
 * parsing. An effect rewrites the text when the caller's value changes from outside.
 */
package me.didit.sdk.features.questionnaire.components.inputs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import me.didit.sdk.R
import me.didit.sdk.models.session.QuestionnaireQuestion
import me.didit.sdk.ui.theme.DiditDimensions
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager

/**
 * Number input. Accepts both `.` and `,` as the decimal separator and stores the value as a
 * [Double] using `.`.
 */
@Composable
internal fun QuestionnaireNumberInput(
    question: QuestionnaireQuestion,
    value: Double?,
    onValueChange: (Double?) -> Unit,
    isError: Boolean = false,
) {
    // The local text holds exactly what the user typed, so a partial entry such as "3." survives
    // even though the caller only ever receives 3.0.
    val textValue = remember { mutableStateOf(value?.formatNumber() ?: "") }
    LaunchedEffect(value) {
        val formatted = value?.formatNumber() ?: ""
        // Overwrite only when the outside value differs from what the current text already parses
        // to. For example, text "3." parses to 3.0, which matches a value of 3.0, so the trailing
        // dot stays instead of being reset to "3".
        if (formatted != textValue.value && textValue.value.toDoubleOrNull() != value) {
            textValue.value = formatted
        }
    }
    // Without an error, the border takes the same colour as the background, so it shows only in
    // the error state.
    val borderStroke = if (isError) Color(0xFFEF4444) else ThemeManager.surface2
    val containerShape = RoundedCornerShape(ThemeManager.radiusButton)

    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(color = ThemeManager.surface2, shape = containerShape)
                .border(width = 2.dp, color = borderStroke, shape = containerShape)
                .padding(horizontal = DiditDimensions.spacingMD, vertical = DiditDimensions.spacingLG),
    ) {
        // On each edit the text is stored and then parsed. Text that cannot be parsed, such as "-"
        // or "1.2.3", stays on screen but reports null.
        BasicTextField(
            value = textValue.value,
            onValueChange = { newValue ->
                val sanitized = newValue.replace(",", ".")
                textValue.value = sanitized
                onValueChange(sanitized.toDoubleOrNull())
            },
            modifier = Modifier.fillMaxWidth(),
            textStyle =
                FlowType.lede.copy(color = ThemeManager.pillText),
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            cursorBrush = SolidColor(ThemeManager.pillText),
            decorationBox = { innerTextField ->
                if (textValue.value.isEmpty()) {
                    // The question's own placeholder is used unless it is null or empty; otherwise
                    // the bundled string resource is shown.
                    Text(
                        text =
                            question.placeholder?.takeIf { it.isNotEmpty() }
                                ?: stringResource(R.string.questionnaire_placeholder_number),
                        color = ThemeManager.placeholder,
                        style = FlowType.lede,
                    )
                }
                innerTextField()
            },
        )
    }
}

/**
 * Whole values drop the fraction, so 5.0 becomes "5", while 2.5 stays "2.5".
 */
private fun Double.formatNumber(): String = if (this == this.toLong().toDouble()) this.toLong().toString() else this.toString()
