// Stands for androidx.compose.ui.text.SpanStyle as the compiled code builds it: color, fontSize, fontWeight,
// ..., then a mask whose set bits leave a part at its default. Only the colour and weight are ever given.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle

class SpanStyleSpec(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
    localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?, mask: Int,
) {
    @JvmField val real: SpanStyle = SpanStyle(
        color = if (mask and 1 == 0) Color(color.toULong()) else Color.Unspecified,
        fontWeight = if (mask and 4 == 0) fontWeight?.real else null,
    )
}
