// Stands for androidx.compose.ui.text.AnnotatedString.Builder (append, pushStringAnnotation, pushStyle, pop,
// toAnnotatedString), holding the library's builder.
package unnamed

import androidx.compose.ui.text.AnnotatedString

class StyledTextBuilder {
    private val real = AnnotatedString.Builder()

    fun append(text: String) = real.append(text)

    fun pushAnnotation(tag: String, annotation: String): Int = real.pushStringAnnotation(tag, annotation)

    fun pushStyle(style: SpanStyle): Int = real.pushStyle(style.real)

    fun pop() = real.pop()

    fun build(): StyledText = StyledText(real.toAnnotatedString())
}
