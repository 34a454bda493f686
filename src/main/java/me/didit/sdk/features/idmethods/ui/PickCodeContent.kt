/*
 * Shows a code as a centred row of fixed 60×72dp tiles, one per character, tinted from the theme's
 * button1 colour at 10% alpha with the letter in the accent colour. Unlike ComparisonCodeLetters,
 * it does not measure the available width, so the row's width depends only on the code length.
 */
package me.didit.sdk.features.idmethods.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType
import me.didit.sdk.ui.theme.ThemeManager

internal class PickCodeContent(
    private val code: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // clearAndSetSemantics replaces the letters' own semantics with a single description, so
        // "42" is announced as "4 2".
        Row(
            modifier = Modifier
                .fillMaxWidth()
                // Accessibility services read the code letter by letter
                .clearAndSetSemantics { contentDescription = code.toList().joinToString(" ") },
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Five characters need 5 × 60 + 4 × 10 = 340dp of row width.
            for (ch in code) {
                // The tint is read from ThemeManager.button1 directly, while the text colour comes
                // from FlowColors.current.
                Box(
                    modifier = Modifier
                        .width(60.dp)
                        .height(72.dp)
                        .background(
                            ThemeManager.button1.copy(alpha = 0.10f),
                            RoundedCornerShape(16.dp),
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // The line height matches the 34sp font, so the glyph sits centred in the 72dp
                    // tile.
                    Text(
                        ch.toString(),
                        style = FlowType.title.copy(
                            fontSize = 34.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 34.sp,
                        ),
                        color = FlowColors.current.accent,
                    )
                }
            }
        }
    }
}
