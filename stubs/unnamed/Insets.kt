// Stands for androidx.compose.ui.text.AnnotatedString (one more name; see gh), holding the library's. The compiled
// constructor takes the text, the span styles (never given) and a mask.
package unnamed

import androidx.compose.ui.text.AnnotatedString

class Insets(@JvmField val real: AnnotatedString) {
    constructor(text: String, @Suppress("UNUSED_PARAMETER") spanStyles: Any?, @Suppress("UNUSED_PARAMETER") mask: Int) :
        this(AnnotatedString(text))

    /** The text. */
    @JvmField val text: String = real.text

    /** subSequence(start, end). */
    fun subSequence(start: Int, end: Int): Insets = Insets(real.subSequence(start, end))
}
