// Stands for androidx.compose.foundation.layout.WindowInsetsHolder (k = safeDrawing, a guess by use).
package unnamed

import java.util.WeakHashMap
import androidx.compose.foundation.layout.WindowInsets as RealWindowInsets

class nc5(@JvmField val k: b15) {
    companion object {
        /** The holders by view, as the library keeps them; nothing here reads it. */
        @JvmField val v = WeakHashMap<Any, Any>()
    }
}
