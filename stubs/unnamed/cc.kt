// Stands for androidx.compose.material3.AndroidMenu_androidKt (a = DropdownMenu, b = DropdownMenuItem). R8 left
// the calls the menu's expanded flag, dismiss action, modifier and content (the item's text, click and modifier);
// the other arguments it left are the defaults, which the library's own defaults give.
package unnamed

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object cc {
    @JvmStatic fun a(
        expanded: Boolean, onDismissRequest: kotlin.jvm.functions.Function0<*>, modifier: Modifier?, offset: Long, scrollState: Any?, properties: Any?,
        shape: Any?, containerColor: Long, tonalElevation: Float, content: (Any?, Any?, Any?) -> Any?, composer: Composer, changed: Int,
    ) = ComposeCall.run(composer) {
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { onDismissRequest.invoke() },
            modifier = modifier?.let(ModifierWrapper::unwrap) ?: Modifier,
        ) { content.invoke(this, currentComposer, 0) }
    }

    @JvmStatic fun b(
        text: (Any?, Any?) -> Any?, onClick: kotlin.jvm.functions.Function0<*>, modifier: Modifier?, unused3: Boolean, unused4: Any?, unused5: Any?,
        composer: Composer, changed: Int,
    ) = ComposeCall.run(composer) {
        DropdownMenuItem(
            text = { text.invoke(currentComposer, 0) },
            onClick = { onClick.invoke() },
            modifier = modifier?.let(ModifierWrapper::unwrap) ?: Modifier,
        )
    }
}
