/*
 * Draws one numbered instruction row: a number badge followed by the step text, in a full-width
 * row. index is the zero-based position given by AccessOffContent.addStepRows, and step is a
 * string resource id that is resolved during composition.
 */
package me.didit.sdk.features.location.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import me.didit.sdk.ui.components.VfNumber
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType
import unnamed.BinaryFunction
import unnamed.Composer

internal class StepRowContent(
    private val index: Int,
    private val step: Int,
) : BinaryFunction {
    override fun invoke(
        function: Composer,
        int: Int
    ) {
        // The row is at least 52 dp tall, with 16 dp of side padding and 12 dp of vertical
        // padding, so one-line steps still line up evenly. The badge and the text sit 14 dp apart
        // and are centred vertically.
        Row(
            modifier =
            Modifier
                .fillMaxWidth()
                .heightIn(min = 52.dp)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Steps are numbered from 1
            VfNumber(index + 1)
            Text(
                text = stringResource(this.step),
                style = FlowType.rowTitle.copy(fontWeight = FontWeight.Medium),
                color = FlowColors.current.heading,
            )
        }
    }
}
