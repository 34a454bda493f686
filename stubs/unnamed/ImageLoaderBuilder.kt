// Stands for coil.ImageLoader.Builder as the compiled code fills it: its components field, then build.
package unnamed

import android.content.Context

class ImageLoaderBuilder(private val context: Context) {
    @JvmField var components: ImageLoaderComponents? = null

    fun build(): ImageLoader {
        val builder = coil.ImageLoader.Builder(context)
        components?.let { builder.components(it.real) }
        return ImageLoader(builder.build())
    }
}
