// Stands for androidx.compose.ui.text.AnnotatedString, holding the library's (see gh).
package unnamed

import androidx.compose.ui.text.AnnotatedString

class StyledText(@JvmField val real: AnnotatedString) {
    /** getStringAnnotations(tag, start, end): the annotations of that tag over the range. */
    fun annotationsAt(start: Int, end: Int, tag: String): List<TextAnnotation> =
        real.getStringAnnotations(tag, start, end).map { TextAnnotation(it) }
}
