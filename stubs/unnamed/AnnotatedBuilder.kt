// Stands for androidx.compose.ui.text.AnnotatedString.Builder under its R8 member names (c append, h pushStyle,
// e pop(index), i toAnnotatedString), holding the library's builder.
package unnamed

import androidx.compose.ui.text.AnnotatedString

class AnnotatedBuilder {
    private val real = AnnotatedString.Builder()

    fun c(text: String) = real.append(text)

    fun h(style: SpanStyle): Int = real.pushStyle(style.real)

    fun e(index: Int) = real.pop(index)

    fun i(): StyledText = StyledText(real.toAnnotatedString())
}
