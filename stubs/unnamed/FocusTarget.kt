// Stands for androidx.compose.ui.focus.FocusRequester (the language pill's focus target).
package unnamed

typealias FocusTarget = androidx.compose.ui.focus.FocusRequester
