// Stands for coil.compose.AsyncImagePainter.State.Loading.
package unnamed

import coil.compose.AsyncImagePainter

class um(val state: AsyncImagePainter.State.Loading)
