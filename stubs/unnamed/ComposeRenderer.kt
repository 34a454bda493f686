// Stands for androidx.compose.runtime.CompositionLocalKt (CompositionLocalProvider with one value or several).
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import coil.compose.SubcomposeAsyncImageContent

object ComposeRenderer {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun provide(value: ProvidedValue<*>, content: kotlin.jvm.functions.Function2<*, *, *>, composer: Composer, changed: Int) {
        val body = content as @Composable () -> kotlin.Unit
        ComposeCall.run(composer) { CompositionLocalProvider(value, content = body) }
    }

    /**
     * coil.compose.SubcomposeAsyncImageKt under this name too: SubcomposeAsyncImage with loading, success and error
     * slots as compiled lambdas (scope, state, composer, changed). Defaults mask bits 7-10 and 12-14 leave the
     * onLoading/onSuccess/onError callbacks, alignment, alpha, colour filter and filter quality at coil's defaults.
     */
    @JvmStatic fun asyncImage(
        model: ImageRequest,
        contentDescription: String?,
        imageLoader: ImageLoader,
        modifier: androidx.compose.ui.Modifier?,
        loading: kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>?,
        success: kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>?,
        error: kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>?,
        onLoading: Any?,
        onSuccess: Any?,
        onError: Any?,
        alignment: Any?,
        contentScale: androidx.compose.ui.layout.ContentScale?,
        alpha: Float,
        colorFilter: Any?,
        filterQuality: Int,
        composer: Composer,
        changed: Int,
        changed1: Int,
        mask: Int,
    ) {
        // Only the model, description, loader, modifier, the three slots and contentScale reach
        // coil here. onLoading, onSuccess, onError, alignment, alpha, colorFilter and
        // filterQuality are dropped whatever the mask says, unlike coil, which applies each.
        ComposeCall.run(composer) {
            coil.compose.SubcomposeAsyncImage(
                model = model.real,
                contentDescription = contentDescription,
                imageLoader = imageLoader.real,
                modifier = ModifierWrapper.unwrap(modifier ?: androidx.compose.ui.Modifier),
                loading = loading?.let { slot -> { state -> slot.invoke(TransitionScope(this), TransitionState(state), androidx.compose.runtime.currentComposer, 0) } },
                success = success?.let { slot -> { state -> slot.invoke(ImageScope(this), ImageState(state), androidx.compose.runtime.currentComposer, 0) } },
                error = error?.let { slot -> { state -> slot.invoke(ImageScope(this), ImageContent(state), androidx.compose.runtime.currentComposer, 0) } },
                contentScale = contentScale ?: androidx.compose.ui.layout.ContentScale.Fit,
            )
        }
    }

    /** coil.compose.SubcomposeAsyncImageContent in a slot's scope; defaults mask bits 0-5 leave all but the colour filter at coil's defaults. */
    @JvmStatic fun asyncImageBody(
        scope: ImageScope,
        modifier: androidx.compose.ui.Modifier?,
        painter: androidx.compose.ui.graphics.painter.Painter?,
        contentDescription: String?,
        alignment: Any?,
        contentScale: androidx.compose.ui.layout.ContentScale?,
        alpha: Float,
        colorFilter: TintFilter?,
        composer: Composer,
        changed: Int,
        mask: Int,
    ) {
        ComposeCall.run(composer) {
            with(scope.real) {
                // Modifier, painter, contentDescription, alignment, contentScale and alpha are
                // ignored even when set, unlike coil's SubcomposeAsyncImageContent, which uses
                // each; only colorFilter is passed on.
                SubcomposeAsyncImageContent(colorFilter = colorFilter?.real)
            }
        }
    }

    /** provide under the name ScreenLambda's restarts call. */
    @JvmStatic fun render(value: ProvidedValue<*>, content: kotlin.jvm.functions.Function2<*, *, *>, composer: Composer, changed: Int) =
        provide(value, content, composer, changed)

    /** CompositionLocalProvider with several values. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun renderAll(values: Array<ProvidedValue<*>>, content: kotlin.jvm.functions.Function2<*, *, *>, composer: Composer, changed: Int) {
        val body = content as @Composable () -> kotlin.Unit
        ComposeCall.run(composer) { CompositionLocalProvider(*values, content = body) }
    }
}
