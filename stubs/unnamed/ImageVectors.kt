// Stands for the SDK's icon set entry the info note draws: androidx.compose.material.icons.Icons.Outlined.Info.
package unnamed

import androidx.compose.material.icons.outlined.Info

object ImageVectors {
    @JvmStatic fun placeholder(): ImageVectorHolder = ImageVectorHolder(androidx.compose.material.icons.Icons.Outlined.Info)
}
