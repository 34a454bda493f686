// Stands for androidx.compose.foundation.interaction.MutableInteractionSourceImpl (MutableInteractionSource()).
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource

class EventHandler : MutableInteractionSource by MutableInteractionSource()
