// Stands for androidx.compose.foundation.interaction.PressInteraction.Release (a press that ended).
package unnamed

typealias SuccessEvent = androidx.compose.foundation.interaction.PressInteraction.Release
