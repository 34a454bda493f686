// Stands for coil.compose.AsyncImagePainter.State.Error as the error slot gets it.
package unnamed

import coil.compose.AsyncImagePainter

class ImageContent(@JvmField val real: AsyncImagePainter.State.Error)
