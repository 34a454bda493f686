// Stands for coil.compose.SubcomposeAsyncImageKt (SubcomposeAsyncImage with loading and error slots).
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImage

object je6 {
    /** The slots are renamed composable lambdas of (scope, state, composer, changed). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun a(model: Any?, contentDescription: String?, modifier: Modifier, loading: Any, error: Any, contentScale: ContentScale) {
        val loadingSlot = loading as Function4<Any?, Any?, Any?, Any?, Any?>
        val errorSlot = error as Function4<Any?, Any?, Any?, Any?, Any?>
        SubcomposeAsyncImage(
            model = model,
            contentDescription = contentDescription,
            modifier = modifier,
            loading = { state -> loadingSlot.invoke(tm4(this), um(state), currentComposer, 0) },
            error = { state -> errorSlot.invoke(tm4(this), tm(state), currentComposer, 0) },
            contentScale = contentScale,
        )
    }
}
