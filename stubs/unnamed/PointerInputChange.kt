// Stands for androidx.compose.ui.input.pointer.PointerInputChange: the real change inside, with its
// position as the compiled form reads it (an Offset's two floats packed in a long, as Compose packs them).
package unnamed

class PointerInputChange(@JvmField val change: androidx.compose.ui.input.pointer.PointerInputChange) {
    @JvmField val position: Long =
        (change.position.x.toRawBits().toLong() shl 32) or (change.position.y.toRawBits().toLong() and 0xFFFFFFFFL)
}
