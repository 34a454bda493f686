// Stands for androidx.compose.ui.graphics.vector.ImageVector (one more name; holds the library's vector).
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

class IconHolder(@JvmField val real: ImageVector) {
    companion object {
        /** Icon(imageVector, ...) of material3 under the dropdown's name; see IconComposable. */
        @JvmStatic fun Icon(
            image: ImageVectorHolder, contentDescription: String?, modifier: androidx.compose.ui.Modifier?, tint: Long,
            composer: androidx.compose.runtime.Composer, changed: Int, mask: Int,
        ) = IconComposable.iconVector(image, contentDescription, modifier, tint, composer, changed, mask)
    }
}
