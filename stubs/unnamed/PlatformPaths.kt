// Stands for androidx.compose.ui.graphics.AndroidPath_androidKt (Path()).
package unnamed

import androidx.compose.ui.graphics.Path

object PlatformPaths {
    @JvmStatic fun create(): Path = Path()
}
