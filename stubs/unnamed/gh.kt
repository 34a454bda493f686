// Stands for androidx.compose.ui.text.AnnotatedString, holding the library's; b is its text. The compiled
// constructor takes the text, the span styles (never given) and a mask.
package unnamed

import androidx.compose.ui.text.AnnotatedString

class gh(@JvmField val real: AnnotatedString) {
    @JvmField val b: String = real.text

    constructor(text: String, @Suppress("UNUSED_PARAMETER") spanStyles: Any?, @Suppress("UNUSED_PARAMETER") mask: Int) :
        this(AnnotatedString(text))
}
