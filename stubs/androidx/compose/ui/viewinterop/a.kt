// Stands for androidx.compose.ui.viewinterop.AndroidView_androidKt, under its renamed name a.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.ComposeCall
import unnamed.ModifierWrapper

object a {
    /** AndroidView(factory, modifier, update); bit 2 of defaults leaves update at its default (none). */
    @JvmStatic fun b(
        factory: kotlin.jvm.functions.Function1<Any?, Any?>,
        modifier: Modifier?,
        update: kotlin.jvm.functions.Function1<Any?, Any?>?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        ComposeCall.run(composer) {
            AndroidView(
                factory = { context: Context -> factory.invoke(context) as View },
                modifier = if (modifier != null) ModifierWrapper.unwrap(modifier) else Modifier,
                update = { view: View -> if (defaults and 4 == 0) update?.invoke(view) },
            )
        }
    }
}
