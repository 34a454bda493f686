// Stands for coil.compose.SubcomposeAsyncImageScope as the success slot gets it.
package unnamed

import coil.compose.SubcomposeAsyncImageScope

class ImageScope(@JvmField val real: SubcomposeAsyncImageScope)
