// Stands for androidx.compose.ui.focus.FocusManager, holding the library's manager.
package unnamed

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class gu1 private constructor(@JvmField val real: FocusManager) : ou1() {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun g(direction: Int): Boolean = real.moveFocus(
        when (direction) {
            1 -> FocusDirection.Next
            2 -> FocusDirection.Previous
            3 -> FocusDirection.Left
            4 -> FocusDirection.Right
            5 -> FocusDirection.Up
            6 -> FocusDirection.Down
            7 -> FocusDirection.Enter
            else -> FocusDirection.Exit
        },
    )

    companion object {
        /** The manager LocalFocusManager gave, under this name. */
        @JvmStatic fun of(manager: Any?): gu1 = manager as? gu1 ?: gu1(manager as FocusManager)
    }
}
