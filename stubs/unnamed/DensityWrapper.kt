// Wraps androidx.compose.ui.unit.Density: the one instance of its renamed names (f61); members hand on to it.
package unnamed

import androidx.compose.ui.unit.Density

class DensityWrapper(private val real: Density) : f61, Density by real
