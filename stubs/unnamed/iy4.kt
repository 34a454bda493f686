// Stands for androidx.compose.ui.text.input.TransformedText, holding the library's.
package unnamed

import androidx.compose.ui.text.input.TransformedText

class iy4(text: gh, offsetMapping: k93) {
    @JvmField val real = TransformedText(text.real, offsetMapping)
}
