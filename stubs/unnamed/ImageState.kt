// Stands for coil.compose.AsyncImagePainter.State.Success as the success slot reads it: state (its result) and the
// result's drawable.
package unnamed

import android.graphics.drawable.Drawable
import coil.compose.AsyncImagePainter

class ImageState(real: AsyncImagePainter.State.Success) {
    @JvmField val state = Result(real.result.drawable)

    class Result(@JvmField val drawable: Drawable)
}
