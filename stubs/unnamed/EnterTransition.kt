// Stands for androidx.compose.animation.EnterTransition, holding the library's.
package unnamed

class EnterTransition(@JvmField val real: androidx.compose.animation.EnterTransition)
