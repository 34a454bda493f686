// Stands for coil.compose.AsyncImagePainter.State.Loading as the loading slot gets it.
package unnamed

import coil.compose.AsyncImagePainter

class TransitionState(@JvmField val real: AsyncImagePainter.State.Loading)
