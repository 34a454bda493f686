// Stands for androidx.compose.material3.CardColors, with its four colours in the packed long form the compiled code
// reads and writes.
package unnamed

import androidx.compose.material3.CardColors
import androidx.compose.ui.graphics.Color

class CardColorSet(
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val disabledContainerColor: Long,
    @JvmField val disabledContentColor: Long,
) {
    fun real(): CardColors = CardColors(
        Color(containerColor.toULong()), Color(contentColor.toULong()),
        Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong()),
    )

    companion object {
        fun of(colors: CardColors) = CardColorSet(
            colors.containerColor.value.toLong(), colors.contentColor.value.toLong(),
            colors.disabledContainerColor.value.toLong(), colors.disabledContentColor.value.toLong(),
        )
    }
}
