// Stands for androidx.compose.ui.text.input.OffsetMapping.
package unnamed

import androidx.compose.ui.text.input.OffsetMapping

interface k93 : OffsetMapping
