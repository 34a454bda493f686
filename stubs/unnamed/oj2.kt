// Stands for androidx.compose.foundation.text.KeyboardActions, holding the library's. R8 kept the done and next
// actions; mask bit 0 leaves done out, bit 2 next (bits 1, 3, 4, 5: go, previous, search, send, never given).
package unnamed

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions

class oj2(onDone: Function1<Any?, Any?>?, onNext: Function1<Any?, Any?>?, mask: Int) : InputStyle(
    KeyboardActions(
        onDone = if (mask and 1 == 0) action(onDone) else null,
        onNext = if (mask and 4 == 0) action(onNext) else null,
    )
) {

    private class Scope(real: KeyboardActionScope) : ImeActionType, KeyboardActionScope by real

    private companion object {
        fun action(block: Function1<Any?, Any?>?): (KeyboardActionScope.() -> kotlin.Unit)? = block?.let { { it.invoke(Scope(this)) } }
    }
}
