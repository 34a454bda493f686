// Stands for androidx.compose.ui.text.input.VisualTransformation, holding the library's (fg3 and e62.M are the
// instances the SDK uses).
package unnamed

import androidx.compose.ui.text.input.VisualTransformation

open class h95(real: VisualTransformation) : FieldShape(real)
