// Stands for androidx.compose.ui.text.input.VisualTransformation (one more name; h95 is its other), holding the
// library's.
package unnamed

import androidx.compose.ui.text.input.VisualTransformation

open class FieldShape(@JvmField val real: VisualTransformation)
