// Stands for androidx.compose.material.icons.Icons.Filled (the icons the SDK draws), as ImageVectorHolder.
package unnamed

import androidx.compose.material.icons.filled.Close

object Icons {
    @JvmStatic fun closeIcon(): ImageVectorHolder = ImageVectorHolder(androidx.compose.material.icons.Icons.Filled.Close)
}
