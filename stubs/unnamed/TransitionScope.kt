// Stands for coil.compose.SubcomposeAsyncImageScope as the loading slot gets it.
package unnamed

import coil.compose.SubcomposeAsyncImageScope

class TransitionScope(@JvmField val real: SubcomposeAsyncImageScope)
