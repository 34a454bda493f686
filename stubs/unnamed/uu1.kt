// Stands for androidx.compose.ui.focus.FocusRequester, holding the library's requester.
package unnamed

import androidx.compose.ui.focus.FocusRequester

class uu1 @JvmOverloads constructor(@JvmField val real: FocusRequester = FocusRequester()) {
    /** requestFocus. */
    fun b() = real.requestFocus()
}
