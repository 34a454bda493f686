// Stands for androidx.compose.material3.ColorSchemeKt (contentColorFor) and CardDefaults' default card colours, read
// through the composer the compiled code passes: each runs a composable lambda with that composer.
package unnamed

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object ColorSchemes {
    private val contentColor: @Composable (Color) -> Color = { androidx.compose.material3.contentColorFor(it) }
    private val cardColors: @Composable () -> CardColors = { CardDefaults.cardColors() }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun contentColorFor(color: Long, composer: Composer): Long =
        (contentColor as (Color, Composer, Int) -> Color)(Color(color.toULong()), composer, 0).value.toLong()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun defaultCardColors(composer: Composer): CardColorSet =
        CardColorSet.of((cardColors as (Composer, Int) -> CardColors)(composer, 0))
}
