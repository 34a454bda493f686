// Stands for androidx.compose.ui.layout.ContentScale.Companion.Crop, the scale the sample thumbnails fill with.
package unnamed

import androidx.compose.ui.layout.ContentScale

object EmptyIconContent {
    @JvmField val INSTANCE: ContentScale = ContentScale.Crop
}
