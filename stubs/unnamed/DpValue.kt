// Stands for androidx.compose.ui.unit.Dp boxed, its value read as a field.
package unnamed

class DpValue(@JvmField val value: Float)
