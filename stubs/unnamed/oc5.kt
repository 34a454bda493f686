// Stands for androidx.compose.foundation.layout.WindowInsetsPaddingKt (ModifierLocalConsumedWindowInsets).
package unnamed

object oc5 {
    /** The library's local is internal to foundation; its one caller reads it into an unused local. */
    @JvmField val a = nq3(null)
}
