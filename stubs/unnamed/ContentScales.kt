// Stands for androidx.compose.ui.layout.ContentScale.Companion (Crop).
package unnamed

import androidx.compose.ui.layout.ContentScale

object ContentScales {
    @JvmField val crop: ContentScale = ContentScale.Crop

    @JvmField val FIT: ContentScale = ContentScale.Fit
    @JvmField val CROP: ContentScale = ContentScale.Crop

    /** The scale a guide's still image takes: it fills the frame, cropping what spills over. */
    @JvmField val STILL: ContentScale = ContentScale.Crop
    @JvmField val Crop: ContentScale = ContentScale.Crop
}
