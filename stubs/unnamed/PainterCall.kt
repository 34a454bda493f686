// Hands the compiled-form painterResource and Icon calls to Compose (see gs5, PainterResources, j82).
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

internal object PainterCall {
    fun painter(id: Int, composer: Composer): qe3.Of {
        var painter: Painter? = null
        ComposeCall.run(composer) { painter = painterResource(id) }
        return qe3.Of(painter!!)
    }

    /** material3 Icon(painter, contentDescription, modifier, tint); a tint of 0 (unset) takes LocalContentColor. */
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer) {
        ComposeCall.run(composer) {
            Icon(
                painter = if (painter is qe3.Of) painter.real else painter,
                contentDescription = contentDescription,
                modifier = if (modifier != null) ModifierWrapper.unwrap(modifier) else Modifier,
                tint = if (tint == 0L) LocalContentColor.current else Color(tint.toULong()),
            )
        }
    }
}
