// Stands for androidx.compose.ui.text.input.TextFieldValue (a text field's text, selection and composition).
package unnamed

import androidx.compose.ui.text.input.TextFieldValue

class SignatureValue(@JvmField val real: TextFieldValue)
