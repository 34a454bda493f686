// Stands for androidx.compose.ui.text.AnnotatedString (one more name; see gh), holding the library's.
package unnamed

import androidx.compose.ui.text.AnnotatedString

class Insets(@JvmField val real: AnnotatedString)
