// Stands for androidx.compose.ui.focus.FocusOwner (moveFocus by FocusDirection's number: 1 Next, 2 Previous,
// 3 Left, 4 Right, 5 Up, 6 Down, 7 Enter, 8 Exit).
package unnamed

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
object FocusOwner {
    @OptIn(ExperimentalComposeUiApi::class)
    @JvmStatic fun moveFocus(manager: FocusManager, direction: Int): Boolean = manager.moveFocus(
        when (direction) {
            1 -> FocusDirection.Next
            2 -> FocusDirection.Previous
            3 -> FocusDirection.Left
            4 -> FocusDirection.Right
            5 -> FocusDirection.Up
            7 -> FocusDirection.Enter
            // Here any number outside 1 to 8 also moves focus Down, though the library gives Down
            // the number 6 only.
            8 -> FocusDirection.Exit
            else -> FocusDirection.Down
        },
    )
}
