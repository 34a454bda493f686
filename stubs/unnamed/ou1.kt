// Stands for androidx.compose.ui.focus.FocusOwner (the FocusManager the platform provides): moveFocus as g, with the
// FocusDirection's value.
package unnamed

abstract class ou1 {
    abstract fun g(direction: Int): Boolean
}
