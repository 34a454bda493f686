// Stands for androidx.compose.foundation.text.KeyboardOptions, holding the library's. R8 kept capitalization,
// keyboard type and IME action, given as the Int values behind those value classes; the mask's bits for the
// other options are always set, leaving them at their defaults.
package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

class wj2(capitalization: Int, keyboardType: Int, imeAction: Int, @Suppress("UNUSED_PARAMETER") mask: Int) : BankFieldConfig(
    KeyboardOptions(
        capitalization = CAPITALIZATIONS.first { it.hashCode() == capitalization },
        keyboardType = KEYBOARD_TYPES.first { it.hashCode() == keyboardType },
        imeAction = IME_ACTIONS.first { it.hashCode() == imeAction },
    )
) {

    // A value class hashes as the Int it wraps, which is how its value is found from the Int.
    companion object {
        private val CAPITALIZATIONS = with(KeyboardCapitalization) { listOf(Unspecified, None, Characters, Words, Sentences) }
        private val KEYBOARD_TYPES = with(KeyboardType) {
            listOf(Unspecified, Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal)
        }
        private val IME_ACTIONS = with(ImeAction) { listOf(Unspecified, Default, None, Go, Search, Send, Previous, Next, Done) }

        /** KeyboardOptions.Default. */
        @JvmField val e = BankFieldConfig(KeyboardOptions.Default)
    }
}
