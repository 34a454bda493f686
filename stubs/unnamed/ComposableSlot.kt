// A composable slot in the form the compiled code takes it: a (composer, changed) function of the renamed type nz1.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
fun composableSlot(content: @Composable () -> kotlin.Unit): nz1 {
    val compiled = content as (Composer, Int) -> kotlin.Unit
    return nz1 { composer, changed -> compiled(composer as Composer, changed as Int) }
}
