// Stands for androidx.compose.ui.platform.LocalResources (Compose UI 1.8; the build has 1.7.6):
// the resources of the composition's context.
package androidx.compose.ui.platform

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object LocalResources {
    val current: Resources
        @Composable
        @ReadOnlyComposable
        get() = LocalContext.current.resources
}
