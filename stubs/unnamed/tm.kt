// Stands for coil.compose.AsyncImagePainter.State.Error.
package unnamed

import coil.compose.AsyncImagePainter

class tm(val state: AsyncImagePainter.State.Error)
