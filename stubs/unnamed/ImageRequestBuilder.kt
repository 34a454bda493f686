// Stands for coil.request.ImageRequest.Builder as the compiled code fills it: its data and allowHardware fields, then build.
package unnamed

import android.content.Context

class ImageRequestBuilder(private val context: Context) {
    @JvmField var data: Any? = null
    @JvmField var allowHardware: Boolean? = null

    fun build(): ImageRequest {
        val builder = coil.request.ImageRequest.Builder(context).data(data)
        allowHardware?.let { builder.allowHardware(it) }
        return ImageRequest(builder.build())
    }
}
