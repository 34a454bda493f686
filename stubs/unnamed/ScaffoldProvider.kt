// Stands for androidx.compose.foundation.ScrollKt (rememberScrollState), as the screen's default scroll state.
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object ScaffoldProvider {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun defaultInsets(composer: Composer): ScaffoldInsets {
        val remembered: @Composable () -> ScrollState = { rememberScrollState() }
        return ScaffoldInsets((remembered as (Composer, Int) -> ScrollState)(composer, 0))
    }
}
