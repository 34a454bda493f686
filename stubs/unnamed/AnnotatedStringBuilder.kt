// Stands for androidx.compose.ui.text.AnnotatedString.Builder (append, pushStyle, pop, toAnnotatedString).
package unnamed

import androidx.compose.ui.text.AnnotatedString

class AnnotatedStringBuilder {
    private val real = AnnotatedString.Builder()

    fun append(text: String) = real.append(text)

    fun pushStyle(style: SpanStyleSpec): Int = real.pushStyle(style.real)

    fun pop(index: Int) = real.pop(index)

    /** The built string, under its renamed type Insets. */
    fun toAnnotatedString(): Insets = Insets(real.toAnnotatedString())
}
