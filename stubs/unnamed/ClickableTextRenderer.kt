// Stands for androidx.compose.foundation.text.ClickableTextKt (ClickableText: the tapped character's offset goes to
// onClick). The compiled call passes zeros for softWrap, overflow and maxLines where its defaults stand.
package unnamed

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ClickableTextRenderer {
    @Suppress("DEPRECATION", "UNUSED_PARAMETER")
    @JvmStatic fun clickableText(
        text: StyledText, modifier: Modifier, style: lv4, softWrap: Boolean, overflow: Int, maxLines: Int,
        onTextLayout: kotlin.jvm.functions.Function1<Any?, Any?>?, onClick: kotlin.jvm.functions.Function1<Any?, Any?>,
        composer: Composer, changed: Int,
    ) {
        ComposeCall.run(composer) {
            ClickableText(
                text = text.real,
                modifier = ModifierWrapper.unwrap(modifier),
                style = style.real,
                maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
                onTextLayout = { onTextLayout?.invoke(it) },
                onClick = { onClick.invoke(it) },
            )
        }
    }
}
