// Stands for androidx.compose.ui.text.AnnotatedString, holding the library's (see gh).
package unnamed

import androidx.compose.ui.text.AnnotatedString

class StyledText(@JvmField val real: AnnotatedString)
