// Hands a TextToolbar written against the renamed names to Compose as an androidx.compose.ui.platform.TextToolbar.
package unnamed

import androidx.compose.ui.platform.TextToolbarStatus
import androidx.compose.ui.platform.TextToolbar as ComposeTextToolbar

class TextToolbarAdapter(private val toolbar: TextToolbar) : ComposeTextToolbar {
    override val status: TextToolbarStatus
        get() = if (toolbar.status == Visibility.Shown) TextToolbarStatus.Shown else TextToolbarStatus.Hidden

    override fun hide() {
        toolbar.hide()
    }

    override fun showMenu(
        rect: androidx.compose.ui.geometry.Rect,
        onCopyRequested: (() -> kotlin.Unit)?,
        onPasteRequested: (() -> kotlin.Unit)?,
        onCutRequested: (() -> kotlin.Unit)?,
        onSelectAllRequested: (() -> kotlin.Unit)?,
    ) {
        toolbar.showMenu(
            Rect(rect),
            onCopyRequested?.let { ActionCallback { it() } },
            onPasteRequested?.let { ActionCallback { it() } },
            onCutRequested?.let { ActionCallback { it() } },
            onSelectAllRequested?.let { ActionCallback { it() } },
        )
    }
}
