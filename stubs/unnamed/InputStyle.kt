// Stands for androidx.compose.foundation.text.KeyboardActions (one more name; oj2 is its other), holding the
// library's; DEFAULT is KeyboardActions.Default.
package unnamed

import androidx.compose.foundation.text.KeyboardActions

open class InputStyle(@JvmField val real: KeyboardActions) {
    companion object {
        @JvmField val DEFAULT = InputStyle(KeyboardActions.Default)
    }
}
