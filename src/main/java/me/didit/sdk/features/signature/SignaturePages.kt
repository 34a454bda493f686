package me.didit.sdk.features.signature

import androidx.compose.ui.graphics.ImageBitmap
import java.io.Closeable

/**
 * The finished document's pages, drawn one at a time. The Kotlin form of SignaturePages.java,
 * whose suspend render is written with an explicit continuation.
 */
interface SignaturePages : Closeable {
    /** Each page's width over its height. */
    val aspects: List<Float>

    /** Draws one page at the requested width, or null when it cannot be drawn. */
    suspend fun render(index: Int, widthPx: Int): ImageBitmap?
}
