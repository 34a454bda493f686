// Stands for androidx.compose.foundation.interaction.PressInteraction.Cancel (a press that was cancelled).
package unnamed

typealias FailureEvent = androidx.compose.foundation.interaction.PressInteraction.Cancel
