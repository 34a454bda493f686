/*
 * Renders a reference caption followed by a rounded chip showing the reference value and a copy
 * icon, and tapping the chip copies the value to the clipboard. Colors come in as a parameter. The
 * caption and chip are emitted as siblings, so the layout that invokes the returned lambda decides
 * how they are arranged.
 */
package me.didit.sdk.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import me.didit.sdk.R
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType

private fun ReferenceChipContent(
    reference: String,
    copyLabel: String,
    clipboard: ClipboardManager,
    colors: FlowColors,
): @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.flow_reference),
        style = FlowType.small,
        color = colors.textSubtle,
    )
    val chipShape = RoundedCornerShape(12.dp)
    Row(
        modifier = Modifier
            .heightIn(min = 24.dp)
            .clip(chipShape)
            .background(colors.chip)
            .clickable(role = Role.Button, onClickLabel = copyLabel) {
                // Copies the raw reference string, not the caption; copyLabel serves both as the
                // accessibility click label and as the icon's content description.
                clipboard.setText(AnnotatedString(reference))
            }
            .padding(start = 10.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weight with fill = false lets a long reference shrink so the 12 dp icon stays visible
        // inside the chip, while a short reference keeps its natural width.
        Text(
            text = reference,
            style = FlowType.reference,
            color = colors.text,
            modifier = Modifier.weight(1f, fill = false),
        )
        Icon(
            painter = painterResource(R.drawable.ic_flow_copy),
            contentDescription = copyLabel,
            tint = colors.textSubtle,
            modifier = Modifier.size(12.dp),
        )
    }
}
