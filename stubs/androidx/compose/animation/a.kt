// Stands for androidx.compose.animation.AnimatedVisibilityKt under its renamed name a: b is
// ColumnScope.AnimatedVisibility(visible, modifier, enter, exit, label, content). With enter and exit given, the
// column scope changes nothing, so it hands on to the plain AnimatedVisibility.
package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.ModifierWrapper
import unnamed.plainCast

object a {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun b(
        scope: Any, visible: Boolean, modifier: Modifier?, enter: unnamed.EnterTransition, exit: unnamed.ExitTransition,
        label: String?, content: kotlin.jvm.functions.Function3<*, *, *, *>, composer: Composer, changed: Int,
    ) {
        val body: @Composable AnimatedVisibilityScope.() -> kotlin.Unit = plainCast(content)
        (@Composable {
            AnimatedVisibility(
                visible = visible,
                modifier = if (modifier != null) ModifierWrapper.unwrap(modifier) else Modifier,
                enter = enter.real,
                exit = exit.real,
                label = label ?: "AnimatedVisibility",
                content = body,
            )
        } as (Composer, Int) -> kotlin.Unit)(composer, 0)
    }
}
