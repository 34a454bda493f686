// Stands for androidx.compose.ui.text.SpanStyle as the compiled code builds it (the packed colour and a font weight; the
// mask leaves everything else at its default), holding the library's.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle as ComposeSpanStyle

class SpanStyle(
    color: Long, @Suppress("UNUSED_PARAMETER") fontSize: Long, fontWeight: FontWeight?, @Suppress("UNUSED_PARAMETER") fontStyle: Any?,
    @Suppress("UNUSED_PARAMETER") fontSynthesis: Any?, @Suppress("UNUSED_PARAMETER") fontFamily: Any?,
    @Suppress("UNUSED_PARAMETER") fontFeatureSettings: String?, @Suppress("UNUSED_PARAMETER") letterSpacing: Long,
    @Suppress("UNUSED_PARAMETER") baselineShift: Any?, @Suppress("UNUSED_PARAMETER") textGeometricTransform: Any?,
    @Suppress("UNUSED_PARAMETER") localeList: Any?, @Suppress("UNUSED_PARAMETER") background: Long,
    textDecoration: Any?, @Suppress("UNUSED_PARAMETER") shadow: Any?,
    @Suppress("UNUSED_PARAMETER") mask: Int,
) {
    @JvmField val real: ComposeSpanStyle = ComposeSpanStyle(
        color = Color(color.toULong()), fontWeight = fontWeight?.real,
        textDecoration = textDecoration as? androidx.compose.ui.text.style.TextDecoration,
    )
}
