// Stands for androidx.compose.ui.graphics.ColorKt.Color(Long), giving the packed long value.
package unnamed

import androidx.compose.ui.graphics.Color

fun argbColor(argb: Long): Long = Color(argb).value.toLong()
