// Stands for coil.compose.SubcomposeAsyncImageKt (SubcomposeAsyncImage with loading and error slots).
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImage

object je6 {
    /** The slots are renamed composable lambdas of (scope, state, composer, changed). */
    @JvmStatic
    @Composable
    fun a(model: Any?, contentDescription: String?, modifier: Modifier, loading: jn0, error: jn0, contentScale: ContentScale) {
        SubcomposeAsyncImage(
            model = model,
            contentDescription = contentDescription,
            modifier = modifier,
            loading = { state -> loading.invoke(tm4(this), um(state), currentComposer, 0) },
            error = { state -> error.invoke(tm4(this), tm(state), currentComposer, 0) },
            contentScale = contentScale,
        )
    }
}
