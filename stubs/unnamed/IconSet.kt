// Stands for androidx.compose.material.icons.Icons.Filled.Check, as ImageVectorHolder.
package unnamed

import androidx.compose.material.icons.filled.Check

object IconSet {
    @JvmStatic fun checkMark(): ImageVectorHolder = ImageVectorHolder(androidx.compose.material.icons.Icons.Filled.Check)
}
