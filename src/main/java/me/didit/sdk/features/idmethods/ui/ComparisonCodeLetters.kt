/*
 * Lays out one bordered cell per character of a code in a centred row, sizing the cells from the
 * width that the enclosing BoxWithConstraints reports.
 */
package me.didit.sdk.features.idmethods.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType

internal class ComparisonCodeLetters(
    private val code: String,
) : @Composable (BoxWithConstraintsScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        with(scope) {
            // Each letter cell shrinks to fit the available width, at most 56dp wide
            val gap = 10.dp
            // For n cells the gaps take gap × (n − 1) and the rest is shared equally.
            // coerceAtLeast guards the division when the code is empty, and in that case no cell
            // is drawn anyway. With maxWidth 300dp and six letters: (300 − 50) / 6 ≈ 41.7dp per
            // cell.
            val cellWidth = (maxWidth - gap * (code.length - 1)) / code.length.coerceAtLeast(1)
            // Short codes hit the cap: four letters in 300dp would give 67.5dp, which is trimmed
            // to 56dp, and the spacedBy arrangement centres the narrower row.
            val fitted = minOf(56.dp, cellWidth)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(gap, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                for (ch in code) {
                    // Only the width adapts; the height stays 64dp and the glyph size stays 30sp
                    // whatever the cell width is.
                    Box(
                        modifier = Modifier
                            .width(fitted)
                            .height(64.dp)
                            .background(FlowColors.current.surface3, RoundedCornerShape(14.dp))
                            .border(1.dp, FlowColors.current.line, RoundedCornerShape(14.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Setting the line height equal to the font size keeps the glyph's line
                        // box tight, so Center alignment places it in the middle of the cell.
                        Text(
                            ch.toString(),
                            style = FlowType.title.copy(
                                fontSize = 30.sp,
                                fontWeight = FontWeight.SemiBold,
                                lineHeight = 30.sp,
                            ),
                            color = FlowColors.current.heading,
                        )
                    }
                }
            }
        }
    }
}
