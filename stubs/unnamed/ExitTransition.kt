// Stands for androidx.compose.animation.ExitTransition, holding the library's.
package unnamed

class ExitTransition(@JvmField val real: androidx.compose.animation.ExitTransition)
