/*
 * Renders a fixed-size tile, painted in the theme's surface3 colour in the given shape, with up to
 * two uppercase initials of a bank's name centred on it. Because the class is itself a composable
 * lambda, an instance can be passed wherever a @Composable () -> Unit slot is expected.
 */
package me.didit.sdk.features.idmethods.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import me.didit.sdk.features.idmethods.ConnectIdBank
import me.didit.sdk.ui.theme.FlowColors
import me.didit.sdk.ui.theme.FlowType

internal class BankTileInitials(
    private val size: Dp,
    private val shape: Shape,
    private val bank: ConnectIdBank,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Blank pieces from repeated spaces are dropped, so "First  National Bank" gives "FN", and
        // an empty name gives empty text. The font scales with the tile at 11sp per 32dp, so a
        // 48dp tile gets 16.5sp.
        Box(
            modifier = Modifier
                .size(size)
                .background(FlowColors.current.surface3, shape),
            contentAlignment = Alignment.Center,
        ) {
            // First letters of up to two words of the bank name
            Text(
                text = bank.name.split(' ').filter { it.isNotBlank() }.take(2)
                    .joinToString("") { it.first().toString() }.uppercase(),
                style = FlowType.small.copy(
                    fontSize = (size.value * 11f / 32f).sp,
                    fontWeight = FontWeight.Bold,
                ),
                color = FlowColors.current.heading,
            )
        }
    }
}
