// Stands for androidx.compose.ui.text.font.FontListFontFamily (a family of the given fonts).
package unnamed

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily as ComposeFontFamily

class FontListFamily(@JvmField val fonts: List<Font>) : FontFamily(ComposeFontFamily(fonts)), FontSource
