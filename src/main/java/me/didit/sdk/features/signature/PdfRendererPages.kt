/*
 * Renders the pages of an in-memory PDF into Compose bitmaps on the IO dispatcher. open writes the
 * bytes to a uniquely named cache file, opens a read-only descriptor and a PdfRenderer on it, and
 * deletes the file whether or not opening succeeds. Construction measures each page's
 * width-to-height ratio once into aspects, and render sizes every bitmap from that ratio. render
 * and close lock on the renderer and share the closed flag, so close can run more than once and
 * later renders return null.
 */
package me.didit.sdk.features.signature

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.didit.sdk.core.utils.SdkLogger

class PdfRendererPages private constructor(
    private val descriptor: ParcelFileDescriptor,
    private val renderer: PdfRenderer
) : SignaturePages {
    /**
     * A page with zero height falls back to the A4 ratio, so the division in render never uses a
     * zero ratio.
     */
    override val aspects: List<Float> = List(renderer.pageCount) { index ->
        renderer.openPage(index).use { page ->
            if (page.height > 0) page.width.toFloat() / page.height else A4_PORTRAIT
        }
    }

    /**
     * Read and written only while holding the renderer's lock.
     */
    private var closed = false

    override suspend fun render(index: Int, widthPx: Int): ImageBitmap? = withContext(Dispatchers.IO) {
        // Rendering and closing share the renderer's lock, so a page is never drawn after close().
        synchronized(renderer) {
            if (closed || index !in aspects.indices || widthPx <= 0) return@synchronized null
            try {
                renderer.openPage(index).use { pdfPage ->
                    val height = (widthPx / aspects[index]).toInt().coerceAtLeast(1)
                    val bitmap = Bitmap.createBitmap(widthPx, height, Bitmap.Config.ARGB_8888)
                    // Transparent areas of the page come out white instead of transparent.
                    bitmap.eraseColor(Color.WHITE)
                    pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    bitmap.asImageBitmap()
                }
            } catch (error: CancellationException) {
                // Cancellation is rethrown so the coroutine stops instead of yielding a null page.
                throw error
            } catch (error: Throwable) {
                if (SdkLogger.isEnabled) {
                    Log.e("DiditSDK", "[SignaturePdf] Page ${index + 1} could not be drawn: ${error.message}")
                }
                // Any other failure gives null for this page only; the renderer stays open for
                // other pages.
                null
            }
        }
    }

    override fun close() =
        synchronized(renderer) {
            // A second close returns here without closing the renderer or descriptor again.
            if (closed) return@synchronized
            closed = true
            renderer.close()
            descriptor.close()
        }

    companion object {
        private const val A4_PORTRAIT = 0.7070707f

        suspend fun open(context: Context, bytes: ByteArray): SignaturePages? = withContext(Dispatchers.IO) {
            // The renderer reads from a file descriptor, so the bytes are written to a cache file first.
            val file = File(context.cacheDir, "didit-signature-${UUID.randomUUID()}.pdf")
            try {
                file.writeBytes(bytes)
                val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                try {
                    val renderer = PdfRenderer(descriptor)
                    val pages = try {
                        PdfRendererPages(descriptor, renderer)
                    } catch (error: Throwable) {
                        // If measuring pages throws, the renderer is closed here and the outer
                        // catch closes the descriptor.
                        renderer.close()
                        throw error
                    }
                    // A document without pages is treated as unreadable.
                    if (pages.aspects.isEmpty()) {
                        // close releases both the renderer and the descriptor, so the outer catch
                        // is not involved.
                        pages.close()
                        null
                    } else {
                        pages
                    }
                } catch (error: Throwable) {
                    descriptor.close()
                    throw error
                }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                if (SdkLogger.isEnabled) {
                    Log.e("DiditSDK", "[SignaturePdf] The document could not be opened: ${error.message}")
                }
                null
            } finally {
                // The cache file is removed on success, on failure and on cancellation.
                file.delete()
            }
        }
    }
}
